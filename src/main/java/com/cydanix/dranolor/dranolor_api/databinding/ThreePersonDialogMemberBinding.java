/*
 * Gives typed access to the views of one inflated member-card layout, so callers do not repeat
 * view lookups. inflate builds the layout from
 * DranolorApiResourceIds.threePersonDialogMemberLayout and passes its root to bind. bind runs 41
 * required lookups in a fixed order, one of which is wrapped in a nested
 * WeakGuideAddPlaymateInDialogBinding, and stops at the first missing id with an exception naming
 * that resource. The constructor stores the results and also looks up seven optional views under
 * the root, leaving each absent one null. Every reference is final, so the set of views a binding
 * points at is fixed when it is built.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.CpTelroZoBannerView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. An instance keeps no
 * state beyond its final view references and is built through bind, inflate or the public
 * constructor.
 */
public final class ThreePersonDialogMemberBinding implements ViewBinding {
   /**
    * The view that was passed to bind, cast to RelativeLayout there. getRoot returns it, and the
    * seven optional lookups in the constructor search under it.
    */
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final PublicLiveCPBlindTimeView blindTimeView;
   @NonNull
   public final CpTelroZoBannerView telroZoBanner;
   @NonNull
   public final ImageView topImage;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final FrameLayout overlayFrame;
   /**
    * A nested binding rather than a view. Its root is the child found under addPlaymateGuideId, so
    * its own fields reach into that part of the tree.
    */
   @NonNull
   public final WeakGuideAddPlaymateInDialogBinding addPlaymateGuide;
   @NonNull
   public final ImageView imageLeft;
   @NonNull
   public final ImageView imageRight;
   @NonNull
   public final ImageView imageBadge;
   @NonNull
   public final ImageView imageCrown;
   @NonNull
   public final UiKitAvatarView avatarView;
   @NonNull
   public final ConstraintLayout constraintContainer;
   /**
    * seatLayout1 to seatLayout6 are all required, and bind checks them in numeric order. If two
    * are missing, the error names the lower-numbered one.
    */
   @NonNull
   public final LinearLayout seatLayout1;
   @NonNull
   public final LinearLayout seatLayout2;
   @NonNull
   public final LinearLayout seatLayout3;
   @NonNull
   public final LinearLayout seatLayout4;
   @NonNull
   public final LinearLayout seatLayout5;
   @NonNull
   public final LinearLayout seatLayout6;
   @NonNull
   public final StateLinearLayout stateLayout1;
   @NonNull
   public final StateRelativeLayout stateRelativeLayout1;
   @NonNull
   public final StateRelativeLayout stateRelativeLayout2;
   /**
    * Required like the others: bind fails if the layout has no RecyclerView under memberListId.
    * This binding only holds the reference.
    */
   @NonNull
   public final RecyclerView memberList;
   @NonNull
   public final StateLinearLayout stateLayout2;
   @NonNull
   public final StateRelativeLayout stateRelativeLayout3;
   @NonNull
   public final TextView textPrimary;
   @NonNull
   public final TextView textSecondary;
   @NonNull
   public final TextView textTertiary;
   @NonNull
   public final TextView textItem1;
   @NonNull
   public final TextView textItem2;
   @NonNull
   public final TextView textItem3;
   @NonNull
   public final TextView textItem4;
   @NonNull
   public final StateTextView stateTextView1;
   @NonNull
   public final TextView textItem5;
   @NonNull
   public final UikitGradientTextView gradientText;
   @NonNull
   public final StateTextView stateTextView2;
   @NonNull
   public final TextView textItem6;
   @NonNull
   public final TextView textItem7;
   @NonNull
   public final StateTextView stateTextView3;
   @NonNull
   public final StateTextView stateTextView4;
   @NonNull
   public final StateTextView stateTextView5;
   /**
    * The last required view that bind looks up; a non-null result here is what lets bind build the
    * binding.
    */
   @NonNull
   public final TextView textItem8;
   /**
    * Views of the member card that the dialog reaches besides the ones above: the homepage entry,
    * the close icon, two more tag texts, the family name and rank texts and the mentor tag. They
    * are looked up under the root in the constructor; each is null where the layout lacks it.
    */
   @Nullable
   public final View homepageEntry;
   @Nullable
   public final ImageView imageClose;
   @Nullable
   public final TextView textItem9;
   @Nullable
   public final TextView textItem10;
   @Nullable
   public final TextView textFamilyName;
   @Nullable
   public final TextView textFamilyRank;
   @Nullable
   public final TextView textMentor;

   public ThreePersonDialogMemberBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull PublicLiveCPBlindTimeView blindTimeView,
      @NonNull CpTelroZoBannerView telroZoBanner,
      @NonNull ImageView topImage,
      @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout overlayFrame,
      @NonNull WeakGuideAddPlaymateInDialogBinding addPlaymateGuide,
      @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight,
      @NonNull ImageView imageBadge,
      @NonNull ImageView imageCrown,
      @NonNull UiKitAvatarView avatarView,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayout seatLayout1,
      @NonNull LinearLayout seatLayout2,
      @NonNull LinearLayout seatLayout3,
      @NonNull LinearLayout seatLayout4,
      @NonNull LinearLayout seatLayout5,
      @NonNull LinearLayout seatLayout6,
      @NonNull StateLinearLayout stateLayout1,
      @NonNull StateRelativeLayout stateRelativeLayout1,
      @NonNull StateRelativeLayout stateRelativeLayout2,
      @NonNull RecyclerView memberList,
      @NonNull StateLinearLayout stateLayout2,
      @NonNull StateRelativeLayout stateRelativeLayout3,
      @NonNull TextView textPrimary,
      @NonNull TextView textSecondary,
      @NonNull TextView textTertiary,
      @NonNull TextView textItem1,
      @NonNull TextView textItem2,
      @NonNull TextView textItem3,
      @NonNull TextView textItem4,
      @NonNull StateTextView stateTextView1,
      @NonNull TextView textItem5,
      @NonNull UikitGradientTextView gradientText,
      @NonNull StateTextView stateTextView2,
      @NonNull TextView textItem6,
      @NonNull TextView textItem7,
      @NonNull StateTextView stateTextView3,
      @NonNull StateTextView stateTextView4,
      @NonNull StateTextView stateTextView5,
      @NonNull TextView textItem8
   ) {
      // Required references are only copied; all view lookups for them happen in bind before this
      // constructor runs.
      this.rootLayout = rootLayout;
      this.blindTimeView = blindTimeView;
      this.telroZoBanner = telroZoBanner;
      this.topImage = topImage;
      this.frameContainer = frameContainer;
      this.overlayFrame = overlayFrame;
      this.addPlaymateGuide = addPlaymateGuide;
      this.imageLeft = imageLeft;
      this.imageRight = imageRight;
      this.imageBadge = imageBadge;
      this.imageCrown = imageCrown;
      this.avatarView = avatarView;
      this.constraintContainer = constraintContainer;
      this.seatLayout1 = seatLayout1;
      this.seatLayout2 = seatLayout2;
      this.seatLayout3 = seatLayout3;
      this.seatLayout4 = seatLayout4;
      this.seatLayout5 = seatLayout5;
      this.seatLayout6 = seatLayout6;
      this.stateLayout1 = stateLayout1;
      this.stateRelativeLayout1 = stateRelativeLayout1;
      this.stateRelativeLayout2 = stateRelativeLayout2;
      this.memberList = memberList;
      this.stateLayout2 = stateLayout2;
      this.stateRelativeLayout3 = stateRelativeLayout3;
      this.textPrimary = textPrimary;
      this.textSecondary = textSecondary;
      this.textTertiary = textTertiary;
      this.textItem1 = textItem1;
      this.textItem2 = textItem2;
      this.textItem3 = textItem3;
      this.textItem4 = textItem4;
      this.stateTextView1 = stateTextView1;
      this.textItem5 = textItem5;
      this.gradientText = gradientText;
      this.stateTextView2 = stateTextView2;
      this.textItem6 = textItem6;
      this.textItem7 = textItem7;
      this.stateTextView3 = stateTextView3;
      this.stateTextView4 = stateTextView4;
      this.stateTextView5 = stateTextView5;
      this.textItem8 = textItem8;
      // These lookups use findViewById on the root, which searches the whole subtree, and they run
      // each time the constructor runs, including direct calls that bypass bind. A missing id
      // gives null rather than an exception, so callers must null-check these fields before use.
      this.homepageEntry = rootLayout.findViewById(DranoLorApiConstants.homepageEntryId);
      this.imageClose = rootLayout.findViewById(DranoLorApiConstants.imageCloseId);
      this.textItem9 = rootLayout.findViewById(DranoLorApiConstants.textItem9Id);
      this.textItem10 = rootLayout.findViewById(DranoLorApiConstants.textItem10Id);
      this.textFamilyName = rootLayout.findViewById(DranoLorApiConstants.textFamilyNameId);
      this.textFamilyRank = rootLayout.findViewById(DranoLorApiConstants.textFamilyRankId);
      // Adding another optional view needs only a field and a lookup here. Adding a required one
      // needs a field, a constructor parameter, a lookup step in bind and a matching argument in
      // bind's call.
      this.textMentor = rootLayout.findViewById(DranoLorApiConstants.textMentorId);
   }

   @NonNull
   public RelativeLayout getRoot() {
      // The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete
      // root type without a cast.
      return this.rootLayout;
   }

   /**
    * Each step looks up one id under rootView, casts the result, and goes one level deeper only if
    * it is non-null. The only way to reach the return is for all 41 lookups to succeed; any null
    * falls through to the throw at the end.
    */
   @NonNull
   public static ThreePersonDialogMemberBinding bind(@NonNull View rootView) {
      // The shared id variable is reassigned before every lookup. When the chain stops, it still
      // holds the id that came back null, and the error message is built from it. For example, if
      // imageBadge is absent, id is imageBadgeId when the chain exits, and the message names that
      // resource.
      int id = DranoLorApiConstants.blindTimeViewId;
      // The cast runs before the null check. A view that exists under this id but has another type
      // raises ClassCastException instead of the missing-view error below.
      PublicLiveCPBlindTimeView blindTimeView = (PublicLiveCPBlindTimeView) ViewBindings.findChildViewById(rootView, id);
      if (blindTimeView != null) {
         id = DranoLorApiConstants.telroZoBannerId;
         CpTelroZoBannerView telroZoBanner = (CpTelroZoBannerView) ViewBindings.findChildViewById(rootView, id);
         if (telroZoBanner != null) {
            id = DranoLorApiConstants.topImageId;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage != null) {
               id = DranoLorApiConstants.frameContainerId;
               FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
               if (frameContainer != null) {
                  id = DranoLorApiConstants.overlayFrameId;
                  FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                  if (overlayFrame != null) {
                     id = DranoLorApiConstants.addPlaymateGuideId;
                     // Fetched as a plain View because it becomes the root of a nested binding
                     // rather than being stored directly.
                     View addPlaymateGuideView = ViewBindings.findChildViewById(rootView, id);
                     if (addPlaymateGuideView != null) {
                        // The nested bind runs before imageLeft is looked up, so whatever it does
                        // with this view happens before the later lookups.
                        WeakGuideAddPlaymateInDialogBinding addPlaymateGuide = WeakGuideAddPlaymateInDialogBinding.bind(addPlaymateGuideView);
                        id = DranoLorApiConstants.imageLeftId;
                        ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageLeft != null) {
                           id = DranoLorApiConstants.imageRightId;
                           ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                           if (imageRight != null) {
                              id = DranoLorApiConstants.imageBadgeId;
                              ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                              if (imageBadge != null) {
                                 id = DranoLorApiConstants.imageCrownId;
                                 ImageView imageCrown = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                 if (imageCrown != null) {
                                    id = DranoLorApiConstants.avatarViewId;
                                    UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
                                    if (avatarView != null) {
                                       id = DranoLorApiConstants.constraintContainerId;
                                       ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                       if (constraintContainer != null) {
                                          // The six seat lookups run back to back; any one
                                          // returning null stops the chain before stateLayout1 is
                                          // searched.
                                          id = DranoLorApiConstants.seatLayout1Id;
                                          LinearLayout seatLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                          if (seatLayout1 != null) {
                                             id = DranoLorApiConstants.seatLayout2Id;
                                             LinearLayout seatLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                             if (seatLayout2 != null) {
                                                id = DranoLorApiConstants.seatLayout3Id;
                                                LinearLayout seatLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (seatLayout3 != null) {
                                                   id = DranoLorApiConstants.seatLayout4Id;
                                                   LinearLayout seatLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                   if (seatLayout4 != null) {
                                                      id = DranoLorApiConstants.seatLayout5Id;
                                                      LinearLayout seatLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                      if (seatLayout5 != null) {
                                                         id = DranoLorApiConstants.seatLayout6Id;
                                                         LinearLayout seatLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                         if (seatLayout6 != null) {
                                                            id = DranoLorApiConstants.stateLayout1Id;
                                                            StateLinearLayout stateLayout1 = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (stateLayout1 != null) {
                                                               id = DranoLorApiConstants.stateRelativeLayout1Id;
                                                               StateRelativeLayout stateRelativeLayout1 = (StateRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                               if (stateRelativeLayout1 != null) {
                                                                  id = DranoLorApiConstants.stateRelativeLayout2Id;
                                                                  StateRelativeLayout stateRelativeLayout2 = (StateRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                  if (stateRelativeLayout2 != null) {
                                                                     // Only the id and the RecyclerView cast are checked
                                                                     // here; nothing about the list's contents or setup
                                                                     // is touched during binding.
                                                                     id = DranoLorApiConstants.memberListId;
                                                                     RecyclerView memberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                     if (memberList != null) {
                                                                        id = DranoLorApiConstants.stateLayout2Id;
                                                                        StateLinearLayout stateLayout2 = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (stateLayout2 != null) {
                                                                           id = DranoLorApiConstants.stateRelativeLayout3Id;
                                                                           StateRelativeLayout stateRelativeLayout3 = (StateRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                           if (stateRelativeLayout3 != null) {
                                                                              id = DranoLorApiConstants.textPrimaryId;
                                                                              TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                              if (textPrimary != null) {
                                                                                 id = DranoLorApiConstants.textSecondaryId;
                                                                                 TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                 if (textSecondary != null) {
                                                                                    id = DranoLorApiConstants.textTertiaryId;
                                                                                    TextView textTertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textTertiary != null) {
                                                                                       id = DranoLorApiConstants.textItem1Id;
                                                                                       TextView textItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                       if (textItem1 != null) {
                                                                                          id = DranoLorApiConstants.textItem2Id;
                                                                                          TextView textItem2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                          if (textItem2 != null) {
                                                                                             id = DranoLorApiConstants.textItem3Id;
                                                                                             TextView textItem3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                             if (textItem3 != null) {
                                                                                                id = DranoLorApiConstants.textItem4Id;
                                                                                                TextView textItem4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textItem4 != null) {
                                                                                                   id = DranoLorApiConstants.stateTextView1Id;
                                                                                                   StateTextView stateTextView1 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (stateTextView1 != null) {
                                                                                                      id = DranoLorApiConstants.textItem5Id;
                                                                                                      TextView textItem5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (textItem5 != null) {
                                                                                                         id = DranoLorApiConstants.gradientTextId;
                                                                                                         UikitGradientTextView gradientText = (UikitGradientTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (gradientText != null) {
                                                                                                            id = DranoLorApiConstants.stateTextView2Id;
                                                                                                            StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (stateTextView2 != null) {
                                                                                                               id = DranoLorApiConstants.textItem6Id;
                                                                                                               TextView textItem6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (textItem6 != null) {
                                                                                                                  id = DranoLorApiConstants.textItem7Id;
                                                                                                                  TextView textItem7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (textItem7 != null) {
                                                                                                                     id = DranoLorApiConstants.stateTextView3Id;
                                                                                                                     StateTextView stateTextView3 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (stateTextView3 != null) {
                                                                                                                        id = DranoLorApiConstants.stateTextView4Id;
                                                                                                                        StateTextView stateTextView4 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (stateTextView4 != null) {
                                                                                                                           id = DranoLorApiConstants.stateTextView5Id;
                                                                                                                           StateTextView stateTextView5 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (stateTextView5 != null) {
                                                                                                                              // The final required lookup. Only after it succeeds
                                                                                                                              // is every argument for the constructor available.
                                                                                                                              id = DranoLorApiConstants.textItem8Id;
                                                                                                                              TextView textItem8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (textItem8 != null) {
                                                                                                                                 // rootView is cast to RelativeLayout only here,
                                                                                                                                 // after all children have been found. A root of
                                                                                                                                 // another type therefore fails with
                                                                                                                                 // ClassCastException at this point, not at the
                                                                                                                                 // start. The argument order must match the
                                                                                                                                 // constructor's parameter order exactly.
                                                                                                                                 return new ThreePersonDialogMemberBinding((RelativeLayout) rootView, blindTimeView, telroZoBanner, topImage, frameContainer, overlayFrame, addPlaymateGuide, imageLeft, imageRight, imageBadge, imageCrown, avatarView, constraintContainer, seatLayout1, seatLayout2, seatLayout3, seatLayout4, seatLayout5, seatLayout6, stateLayout1, stateRelativeLayout1, stateRelativeLayout2, memberList, stateLayout2, stateRelativeLayout3, textPrimary, textSecondary, textTertiary, textItem1, textItem2, textItem3, textItem4, stateTextView1, textItem5, gradientText, stateTextView2, textItem6, textItem7, stateTextView3, stateTextView4, stateTextView5, textItem8);
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null, because every fully successful path returns
      // above. getResourceName turns the numeric id into its full resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      // Missing views are reported by throwing, never by returning null, so callers of bind and
      // inflate get either a complete binding or an exception.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * When attachToParent is true, parent must be non-null, since addView is called on it directly.
    */
   @NonNull
   public static ThreePersonDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater build layout params suited to parent without
      // attaching. With true, inflate would return parent instead of the new root, and bind would
      // then search the wrong view.
      View root = inflater.inflate(DranolorApiResourceIds.threePersonDialogMemberLayout, parent, false);
      // Attaching by hand after inflating keeps root pointing at the layout's own top view
      // whichever way the flag is set.
      if (attachToParent) {
        parent.addView(root);
      }
      // If the layout resource lacks any required view, bind throws here, after the root may
      // already have been added to parent.
      return bind(root);
   }
}

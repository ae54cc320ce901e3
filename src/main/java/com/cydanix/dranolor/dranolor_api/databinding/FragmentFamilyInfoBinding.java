/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from DranolorApiResourceIds.fragment_family_info
 * and hands it to bind. bind resolves 37 required descendants by id in a fixed order, stops at the
 * first one that is absent, and needs the root itself to be a ConstraintLayout. After
 * construction, bind also fills applyJoinContainer, the one mutable field, which may stay null.
 * Every other public field is final and set once by the constructor, and getRoot returns the root
 * stored there.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * bind and inflate are the paths that check each view exists; the public constructor copies
 * whatever references it receives without any check of its own.
 */
public final class FragmentFamilyInfoBinding implements ViewBinding {
   /**
    * Top view of the layout. bind fills it by casting the view it was given, so that view must
    * itself be a ConstraintLayout, not merely contain one.
    */
   @NonNull
   public final ConstraintLayout root;
   /**
    * First view bind looks up. If it is absent, bind stops at once and the error names edit_text,
    * before any other id is tried.
    */
   @NonNull
   public final EditText editText;
   @NonNull
   public final ImageView imageFirst;
   @NonNull
   public final ImageView imageSecond;
   @NonNull
   public final ImageView imageThird;
   /**
    * Typed as ShapeableImageView rather than ImageView, so the cast in bind throws
    * ClassCastException if the view under avatar_image is a plain ImageView.
    */
   @NonNull
   public final ShapeableImageView avatarImage;
   @NonNull
   public final ImageView imageFourth;
   @NonNull
   public final ImageView imageFifth;
   @NonNull
   public final ImageView imageSixth;
   @NonNull
   public final ImageView imageSeventh;
   /**
    * Looked up as the ninth required child, after all eight image views, so its absence is
    * reported only when editText and every image view were found.
    */
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final LinearLayout linearLayoutFirst;
   @NonNull
   public final LinearLayout linearLayoutSecond;
   /**
    * Its type comes from the imported UI kit stateview package. bind casts to it, so the layout
    * must declare that class or a subclass under state_constraint_layout.
    */
   @NonNull
   public final StateConstraintLayout stateConstraintLayout;
   @NonNull
   public final ConstraintLayout constraintLayoutFirst;
   @NonNull
   public final ConstraintLayout constraintLayoutSecond;
   @NonNull
   public final LinearLayout linearLayoutThird;
   @NonNull
   public final StateLinearLayout stateLinearLayout;
   /**
    * bind only checks that a RecyclerView exists under the id; it sets neither an adapter nor a
    * layout manager on either recycler view.
    */
   @NonNull
   public final RecyclerView recyclerViewFirst;
   @NonNull
   public final RecyclerView recyclerViewSecond;
   /**
    * Held as a plain View, so bind assigns it without a cast and accepts any view type under the
    * divider id.
    */
   @NonNull
   public final View divider;
   /**
    * Looked up after the divider and before the state text view. A missing title_bar is reported
    * only when every earlier lookup succeeded.
    */
   @NonNull
   public final UiKitTitleBar titleBar;
   @NonNull
   public final StateTextView stateTextView;
   /**
    * The fifteen TextView fields are looked up in ordinal order, first to fifteenth, as the last
    * 15 of the 37 required lookups. Whichever is absent first is the one named in the exception.
    */
   @NonNull
   public final TextView textViewFirst;
   @NonNull
   public final TextView textViewSecond;
   @NonNull
   public final TextView textViewThird;
   @NonNull
   public final TextView textViewFourth;
   @NonNull
   public final TextView textViewFifth;
   @NonNull
   public final TextView textViewSixth;
   @NonNull
   public final TextView textViewSeventh;
   @NonNull
   public final TextView textViewEighth;
   @NonNull
   public final TextView textViewNinth;
   @NonNull
   public final TextView textViewTenth;
   @NonNull
   public final TextView textViewEleventh;
   @NonNull
   public final TextView textViewTwelfth;
   @NonNull
   public final TextView textViewThirteenth;
   @NonNull
   public final TextView textViewFourteenth;
   /**
    * Last required view; bind constructs the binding only after this one is found.
    */
   @NonNull
   public final TextView textViewFifteenth;

   /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View applyJoinContainer;

  public FragmentFamilyInfoBinding(
      @NonNull ConstraintLayout root,
      @NonNull EditText editText,
      @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird,
      @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth,
      @NonNull ImageView imageSixth,
      @NonNull ImageView imageSeventh,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayoutFirst,
      @NonNull LinearLayout linearLayoutSecond,
      @NonNull StateConstraintLayout stateConstraintLayout,
      @NonNull ConstraintLayout constraintLayoutFirst,
      @NonNull ConstraintLayout constraintLayoutSecond,
      @NonNull LinearLayout linearLayoutThird,
      @NonNull StateLinearLayout stateLinearLayout,
      @NonNull RecyclerView recyclerViewFirst,
      @NonNull RecyclerView recyclerViewSecond,
      @NonNull View divider,
      @NonNull UiKitTitleBar titleBar,
      @NonNull StateTextView stateTextView,
      @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird,
      @NonNull TextView textViewFourth,
      @NonNull TextView textViewFifth,
      @NonNull TextView textViewSixth,
      @NonNull TextView textViewSeventh,
      @NonNull TextView textViewEighth,
      @NonNull TextView textViewNinth,
      @NonNull TextView textViewTenth,
      @NonNull TextView textViewEleventh,
      @NonNull TextView textViewTwelfth,
      @NonNull TextView textViewThirteenth,
      @NonNull TextView textViewFourteenth,
      @NonNull TextView textViewFifteenth
   ) {
      // Argument order must match field order exactly. Many parameters share a type (eight image
      // views, fifteen TextViews), so a swapped argument in bind still compiles and binds the
      // wrong view.
      this.root = root;
      this.editText = editText;
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.imageThird = imageThird;
      // avatarImage sits between imageThird and imageFourth, mirroring both the parameter list and
      // bind's lookup order.
      this.avatarImage = avatarImage;
      this.imageFourth = imageFourth;
      this.imageFifth = imageFifth;
      this.imageSixth = imageSixth;
      this.imageSeventh = imageSeventh;
      this.frameLayout = frameLayout;
      this.linearLayoutFirst = linearLayoutFirst;
      this.linearLayoutSecond = linearLayoutSecond;
      this.stateConstraintLayout = stateConstraintLayout;
      this.constraintLayoutFirst = constraintLayoutFirst;
      this.constraintLayoutSecond = constraintLayoutSecond;
      this.linearLayoutThird = linearLayoutThird;
      this.stateLinearLayout = stateLinearLayout;
      this.recyclerViewFirst = recyclerViewFirst;
      this.recyclerViewSecond = recyclerViewSecond;
      this.divider = divider;
      this.titleBar = titleBar;
      this.stateTextView = stateTextView;
      this.textViewFirst = textViewFirst;
      this.textViewSecond = textViewSecond;
      this.textViewThird = textViewThird;
      this.textViewFourth = textViewFourth;
      this.textViewFifth = textViewFifth;
      this.textViewSixth = textViewSixth;
      this.textViewSeventh = textViewSeventh;
      this.textViewEighth = textViewEighth;
      this.textViewNinth = textViewNinth;
      this.textViewTenth = textViewTenth;
      this.textViewEleventh = textViewEleventh;
      this.textViewTwelfth = textViewTwelfth;
      this.textViewThirteenth = textViewThirteenth;
      this.textViewFourteenth = textViewFourteenth;
      this.textViewFifteenth = textViewFifteenth;
   }

   // Looks up every required child view; throws naming the first id that is missing.
   @NonNull
   public static FragmentFamilyInfoBinding bind(@NonNull View view) {
      // id is declared once and reassigned before every lookup, so at any failure it holds exactly
      // the id whose lookup just returned null. The code after the nested ifs relies on that to
      // name the missing view. For example, if edit_text and image_first resolve but image_second
      // does not, control leaves the chain with id equal to image_second.
      int id = DranoLorApiConstants.edit_text;
      // findChildViewById searches below the given view and returns null when no descendant
      // carries the id. The cast runs before the null check, but casting null succeeds, so only a
      // view of the wrong type throws here.
      EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
      if (editText != null) {
         id = DranoLorApiConstants.image_first;
         ImageView imageFirst = (ImageView)ViewBindings.findChildViewById(view, id);
         if (imageFirst != null) {
            id = DranoLorApiConstants.image_second;
            ImageView imageSecond = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageSecond != null) {
               id = DranoLorApiConstants.image_third;
               ImageView imageThird = (ImageView)ViewBindings.findChildViewById(view, id);
               if (imageThird != null) {
                  id = DranoLorApiConstants.avatar_image;
                  ShapeableImageView avatarImage = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                  if (avatarImage != null) {
                     id = DranoLorApiConstants.image_fourth;
                     ImageView imageFourth = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (imageFourth != null) {
                        id = DranoLorApiConstants.image_fifth;
                        ImageView imageFifth = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageFifth != null) {
                           id = DranoLorApiConstants.image_sixth;
                           ImageView imageSixth = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (imageSixth != null) {
                              id = DranoLorApiConstants.image_seventh;
                              ImageView imageSeventh = (ImageView)ViewBindings.findChildViewById(view, id);
                              if (imageSeventh != null) {
                                 id = DranoLorApiConstants.frame_layout;
                                 FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                 if (frameLayout != null) {
                                    id = DranoLorApiConstants.linear_layout_first;
                                    LinearLayout linearLayoutFirst = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if (linearLayoutFirst != null) {
                                       id = DranoLorApiConstants.linear_layout_second;
                                       LinearLayout linearLayoutSecond = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                       if (linearLayoutSecond != null) {
                                          id = DranoLorApiConstants.state_constraint_layout;
                                          // Each if opens only when the previous lookup succeeded,
                                          // so the lookups run strictly in sequence and none after
                                          // the first failure executes.
                                          StateConstraintLayout stateConstraintLayout = (StateConstraintLayout)ViewBindings.findChildViewById(view, id);
                                          if (stateConstraintLayout != null) {
                                             id = DranoLorApiConstants.constraint_layout_first;
                                             ConstraintLayout constraintLayoutFirst = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                             if (constraintLayoutFirst != null) {
                                                id = DranoLorApiConstants.constraint_layout_second;
                                                ConstraintLayout constraintLayoutSecond = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                if (constraintLayoutSecond != null) {
                                                   id = DranoLorApiConstants.linear_layout_third;
                                                   LinearLayout linearLayoutThird = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                   if (linearLayoutThird != null) {
                                                      id = DranoLorApiConstants.state_linear_layout;
                                                      StateLinearLayout stateLinearLayout = (StateLinearLayout)ViewBindings.findChildViewById(view, id);
                                                      if (stateLinearLayout != null) {
                                                         id = DranoLorApiConstants.recycler_view_first;
                                                         RecyclerView recyclerViewFirst = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                                         if (recyclerViewFirst != null) {
                                                            id = DranoLorApiConstants.recycler_view_second;
                                                            RecyclerView recyclerViewSecond = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                                            if (recyclerViewSecond != null) {
                                                               id = DranoLorApiConstants.divider;
                                                               // No cast is needed because divider is declared as
                                                               // View, matching what findChildViewById returns.
                                                               View divider = ViewBindings.findChildViewById(view, id);
                                                               if (divider != null) {
                                                                  id = DranoLorApiConstants.title_bar;
                                                                  UiKitTitleBar titleBar = (UiKitTitleBar)ViewBindings.findChildViewById(view, id);
                                                                  if (titleBar != null) {
                                                                     id = DranoLorApiConstants.state_text_view;
                                                                     StateTextView stateTextView = (StateTextView)ViewBindings.findChildViewById(view, id);
                                                                     if (stateTextView != null) {
                                                                        id = DranoLorApiConstants.text_view_first;
                                                                        TextView textViewFirst = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (textViewFirst != null) {
                                                                           id = DranoLorApiConstants.text_view_second;
                                                                           TextView textViewSecond = (TextView)ViewBindings.findChildViewById(view, id);
                                                                           if (textViewSecond != null) {
                                                                              id = DranoLorApiConstants.text_view_third;
                                                                              TextView textViewThird = (TextView)ViewBindings.findChildViewById(view, id);
                                                                              if (textViewThird != null) {
                                                                                 id = DranoLorApiConstants.text_view_fourth;
                                                                                 TextView textViewFourth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                 if (textViewFourth != null) {
                                                                                    id = DranoLorApiConstants.text_view_fifth;
                                                                                    TextView textViewFifth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                    if (textViewFifth != null) {
                                                                                       id = DranoLorApiConstants.text_view_sixth;
                                                                                       TextView textViewSixth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                       if (textViewSixth != null) {
                                                                                          id = DranoLorApiConstants.text_view_seventh;
                                                                                          TextView textViewSeventh = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                          if (textViewSeventh != null) {
                                                                                             id = DranoLorApiConstants.text_view_eighth;
                                                                                             TextView textViewEighth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                             if (textViewEighth != null) {
                                                                                                id = DranoLorApiConstants.text_view_ninth;
                                                                                                TextView textViewNinth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                if (textViewNinth != null) {
                                                                                                   id = DranoLorApiConstants.text_view_tenth;
                                                                                                   TextView textViewTenth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                   if (textViewTenth != null) {
                                                                                                      id = DranoLorApiConstants.text_view_eleventh;
                                                                                                      TextView textViewEleventh = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                      if (textViewEleventh != null) {
                                                                                                         id = DranoLorApiConstants.text_view_twelfth;
                                                                                                         TextView textViewTwelfth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                         if (textViewTwelfth != null) {
                                                                                                            id = DranoLorApiConstants.text_view_thirteenth;
                                                                                                            TextView textViewThirteenth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                            if (textViewThirteenth != null) {
                                                                                                               id = DranoLorApiConstants.text_view_fourteenth;
                                                                                                               TextView textViewFourteenth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                               if (textViewFourteenth != null) {
                                                                                                                  id = DranoLorApiConstants.text_view_fifteenth;
                                                                                                                  // The 37th and last required lookup. A null here
                                                                                                                  // leaves id as text_view_fifteenth for the error
                                                                                                                  // message.
                                                                                                                  TextView textViewFifteenth = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                  if (textViewFifteenth != null) {
                                                                                                                     // Reached only when all 37 lookups returned
                                                                                                                     // non-null. The root is the passed view itself, cast
                                                                                                                     // to ConstraintLayout, so a root of another type
                                                                                                                     // throws ClassCastException here, after every child
                                                                                                                     // was already found.
                                                                                                                     FragmentFamilyInfoBinding binding = new FragmentFamilyInfoBinding(
                                                                                                                        (ConstraintLayout)view,
                                                                                                                        editText,
                                                                                                                        imageFirst,
                                                                                                                        imageSecond,
                                                                                                                        imageThird,
                                                                                                                        avatarImage,
                                                                                                                        imageFourth,
                                                                                                                        imageFifth,
                                                                                                                        imageSixth,
                                                                                                                        imageSeventh,
                                                                                                                        frameLayout,
                                                                                                                        linearLayoutFirst,
                                                                                                                        linearLayoutSecond,
                                                                                                                        stateConstraintLayout,
                                                                                                                        constraintLayoutFirst,
                                                                                                                        constraintLayoutSecond,
                                                                                                                        linearLayoutThird,
                                                                                                                        stateLinearLayout,
                                                                                                                        recyclerViewFirst,
                                                                                                                        recyclerViewSecond,
                                                                                                                        divider,
                                                                                                                        titleBar,
                                                                                                                        stateTextView,
                                                                                                                        textViewFirst,
                                                                                                                        textViewSecond,
                                                                                                                        textViewThird,
                                                                                                                        textViewFourth,
                                                                                                                        textViewFifth,
                                                                                                                        textViewSixth,
                                                                                                                        textViewSeventh,
                                                                                                                        textViewEighth,
                                                                                                                        textViewNinth,
                                                                                                                        textViewTenth,
                                                                                                                        textViewEleventh,
                                                                                                                        textViewTwelfth,
                                                                                                                        textViewThirteenth,
                                                                                                                        textViewFourteenth,
                                                                                                                        textViewFifteenth
                                                                                                                     );
      // Uses View.findViewById, which also checks the view itself, and takes its id from the
      // module's R class rather than DranoLorApiConstants. Unlike the required lookups, a null
      // result never reaches the throw below and is simply stored.
      binding.applyJoinContainer = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.applyJoinContainer);
      // The return sits inside the innermost if, so falling out at any level of the chain skips it
      // and reaches the throw instead.
      return binding;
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

      // Reached only when some lookup returned null. id then holds that lookup's id, and
      // getResourceName turns it into the full package:type/entry name, so a missing
      // text_view_third is reported by its complete resource name.
      String resourceName = view.getResources().getResourceName(id);
      // The thrown type is NullPointerException, so a caller that wants to handle a missing view
      // must catch that type. The resource name is appended to a fixed message prefix.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with attachToRoot false but still passes parent, so the inflater can build layout
    * params from the parent's type. Attachment, if requested, is done by hand afterwards. When
    * attachToParent is true, parent must be non-null, since addView is called on it directly.
    */
   @NonNull
   public static FragmentFamilyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      View view = inflater.inflate(DranolorApiResourceIds.fragment_family_info, parent, false);
      // The view is added before bind runs, so if bind then throws, the view is already a child of
      // parent.
      if (attachToParent) {
         parent.addView(view);
      }

      // bind receives the freshly inflated root, so the root-type check and the required-id checks
      // apply exactly as they would for a view inflated elsewhere.
      return bind(view);
   }

   /**
    * Returns the concrete ConstraintLayout type rather than View, so callers need no cast. The
    * value is the same object that was passed to bind.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}

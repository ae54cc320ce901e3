/*
 * Gives typed references to the views of a dialog layout rooted at a ConstraintLayout. It holds a
 * cancel and a confirm Button, several text, image and layout views, a plain divider View and a
 * StateLinearLayout. inflate builds the layout from its resource without attaching it, optionally
 * adds it to parent, then calls bind. bind finds all seventeen children by id in a fixed order and
 * constructs the binding only if none is missing; otherwise it throws, naming the first absent id.
 * The fields are final, so each binding stays tied to one view tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class DialogSendCaptainCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final ImageView badgeIcon;
   @NonNull
   public final ConstraintLayout bottomLayout;
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final Button confirmButton;
   @NonNull
   public final View dividerView;
   @NonNull
   public final LinearLayout footerLayout;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final LinearLayout leftLayout;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final LinearLayout rightLayout;
   /**
    * bind casts to StateLinearLayout, so the layout must declare that class or a subclass at this
    * id.
    */
   @NonNull
   public final StateLinearLayout stateLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView valueText;

   /**
    * Parameters follow the order in which bind looks views up, not the order the fields are
    * declared, and several share a type (four TextViews, three ImageViews, three LinearLayouts,
    * two Buttons), so swapped arguments still compile and silently bind the wrong views.
    */
   public DialogSendCaptainCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull FrameLayout frameContainer, @NonNull Button cancelButton, @NonNull ImageView avatarImage, @NonNull Button confirmButton, @NonNull LinearLayout footerLayout, @NonNull LinearLayout leftLayout, @NonNull ImageView badgeIcon, @NonNull StateLinearLayout stateLayout, @NonNull ConstraintLayout bottomLayout, @NonNull View dividerView, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ImageView iconView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rightLayout) {
      this.rootView = rootView;
      this.nameText = nameText;
      this.frameContainer = frameContainer;
      this.cancelButton = cancelButton;
      this.avatarImage = avatarImage;
      this.confirmButton = confirmButton;
      this.footerLayout = footerLayout;
      this.leftLayout = leftLayout;
      this.badgeIcon = badgeIcon;
      this.stateLayout = stateLayout;
      this.bottomLayout = bottomLayout;
      this.dividerView = dividerView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.valueText = valueText;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.rightLayout = rightLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root passed in, which is the same object bind received, already cast to
      // ConstraintLayout.
      return this.rootView;
   }

   @NonNull
   public static DialogSendCaptainCardBinding bind(@NonNull View rootView) {
      // id is set before every lookup, so on failure it names the view that was missing; for
      // example, if nameText, frameContainer and cancelButton are found but avatarImage is not, id
      // holds captain_avatar_image when control falls to the throw.
      int id = DranoLorApiConstants.captain_name_text;
      // findChildViewById searches rootView's descendants, not rootView itself; an absent id gives
      // null, and a view of another class fails the cast with ClassCastException.
      TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nameText != null) {
         id = DranoLorApiConstants.captain_frame_container;
         FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
         if (frameContainer != null) {
            id = DranoLorApiConstants.captain_cancel_button;
            Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
               id = DranoLorApiConstants.captain_avatar_image;
               ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (avatarImage != null) {
                  id = DranoLorApiConstants.captain_confirm_button;
                  Button confirmButton = (Button)ViewBindings.findChildViewById(rootView, id);
                  if (confirmButton != null) {
                     id = DranoLorApiConstants.captain_footer_layout;
                     LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (footerLayout != null) {
                        id = DranoLorApiConstants.captain_left_layout;
                        LinearLayout leftLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (leftLayout != null) {
                           id = DranoLorApiConstants.captain_badge_icon;
                           ImageView badgeIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (badgeIcon != null) {
                              id = DranoLorApiConstants.captain_state_layout;
                              StateLinearLayout stateLayout = (StateLinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (stateLayout != null) {
                                 id = DranoLorApiConstants.captain_bottom_layout;
                                 ConstraintLayout bottomLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (bottomLayout != null) {
                                    id = DranoLorApiConstants.captain_divider_view;
                                    // No cast here: dividerView is declared as View, so only
                                    // presence is checked and any view class with this id is
                                    // accepted.
                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerView != null) {
                                       id = DranoLorApiConstants.captain_subtitle_text;
                                       TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (subtitleText != null) {
                                          id = DranoLorApiConstants.captain_title_text;
                                          TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (titleText != null) {
                                             id = DranoLorApiConstants.captain_value_text;
                                             TextView valueText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (valueText != null) {
                                                id = DranoLorApiConstants.captain_icon_view;
                                                ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (iconView != null) {
                                                   id = DranoLorApiConstants.captain_content_layout;
                                                   ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (contentLayout != null) {
                                                      id = DranoLorApiConstants.captain_right_layout;
                                                      LinearLayout rightLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (rightLayout != null) {
                                                         // Runs only once all seventeen lookups succeeded;
                                                         // the root cast to ConstraintLayout comes last, so a
                                                         // wrongly typed root surfaces as ClassCastException
                                                         // only after the children were found.
                                                         return new DialogSendCaptainCardBinding((ConstraintLayout)rootView, nameText, frameContainer, cancelButton, avatarImage, confirmButton, footerLayout, leftLayout, badgeIcon, stateLayout, bottomLayout, dividerView, subtitleText, titleText, valueText, iconView, contentLayout, rightLayout);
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

      // getResourceName converts the failing id to its package:type/entry name for the message;
      // the exception type is NullPointerException even though the cause is a layout that lacks
      // the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSendCaptainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent with attachToRoot false gives the root layout params from parent
      // without adding it; addView below does the attaching when asked.
      View root = inflater.inflate(DranolorApiResourceIds.dialog_send_captain_card, parent, false);
      // A null parent with attachToParent true throws NullPointerException; because the view is
      // added before bind runs, a bind failure leaves it attached.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}

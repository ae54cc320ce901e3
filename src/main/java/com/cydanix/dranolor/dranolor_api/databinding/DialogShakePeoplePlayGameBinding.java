/*
 * Gives typed references to a small dialog layout rooted at a ConstraintLayout that holds a
 * FrameLayout, an ImageView and two TextViews. inflate builds the layout from its resource,
 * optionally adds it to parent and passes the root to bind, which finds the four children by id in
 * order and builds the binding only if all are present.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogShakePeoplePlayGameBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   public DialogShakePeoplePlayGameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.frameContainer = frameContainer;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogShakePeoplePlayGameBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so after a failure it still holds the missing view's
      // id; for example, with frameContainer and iconView found but no subtitle, the throw reports
      // shake_subtitle_text.
      int id = DranoLorApiConstants.shake_frame_container;
      FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (frameContainer != null) {
         id = DranoLorApiConstants.shake_icon_view;
         ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconView != null) {
            id = DranoLorApiConstants.shake_subtitle_text;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
               id = DranoLorApiConstants.shake_title_text;
               TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (titleText != null) {
                  // The root is cast to ConstraintLayout only after all four children are found;
                  // any other root type throws ClassCastException here.
                  return new DialogShakePeoplePlayGameBinding((ConstraintLayout)rootView, frameContainer, iconView, subtitleText, titleText);
               }
            }
         }
      }

      // Only reached on a failed lookup; the message carries the resource name of that id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogShakePeoplePlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(DranolorApiResourceIds.dialog_shake_people_play_game, parent, false);
      // The view is added before bind, so a bind failure leaves it in parent; a null parent with
      // attachToParent true fails at addView.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}

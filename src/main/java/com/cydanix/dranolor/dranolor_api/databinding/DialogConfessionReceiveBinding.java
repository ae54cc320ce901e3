/*
 * Binds the dialog_confession_receive layout, whose root is a ConstraintLayout, to typed fields
 * for an image, an inner container and four text views. inflate creates the views and hands the
 * root to bind. bind checks each required child in a fixed order and constructs the binding only
 * when all six exist. A missing child ends binding with a NullPointerException that names its
 * resource. Once built, the instance is just a holder of final references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogConfessionReceiveBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView actionText;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TextView contentText;

   @NonNull
   public final TextView confirmText;

   /**
    * Filled from the view whose ID is closeImage.
    */
   @NonNull
   public final ImageView image;

   @NonNull
   public final TextView titleText;

   /**
    * Parameter order differs from the field order; it follows the order in which bind finds the
    * views.
    */
   public DialogConfessionReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull TextView contentText,
            @NonNull TextView actionText, @NonNull TextView confirmText) {
      this.rootView = rootView;
      this.image = image;
      this.container = container;
      this.titleText = titleText;
      this.contentText = contentText;
      this.actionText = actionText;
      this.confirmText = confirmText;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogConfessionReceiveBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so after a null result it identifies the view that
      // was not found. The checks are nested, so a later view is only looked up once every earlier
      // one exists.
      int id = DranoLorApiConstants.closeImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = DranoLorApiConstants.container;
         ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container != null) {
            id = DranoLorApiConstants.receiveTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = DranoLorApiConstants.receiveContentText;
               TextView contentText = ViewBindings.findChildViewById(rootView, id);
               if (contentText != null) {
                  id = DranoLorApiConstants.receiveActionText;
                  TextView actionText = ViewBindings.findChildViewById(rootView, id);
                  if (actionText != null) {
                     id = DranoLorApiConstants.confirmText;
                     TextView confirmText = ViewBindings.findChildViewById(rootView, id);
                     if (confirmText != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; a root of
                        // another type throws ClassCastException here.
                        return new DialogConfessionReceiveBinding((ConstraintLayout) rootView, image, container,
                                 titleText, contentText, actionText, confirmText);
                     }
                  }
               }
            }
         }
      }
      // Executed only when a nested check failed. The resource name from id makes the message
      // identify the missing child rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogConfessionReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
      // parent supplies layout parameters only; false keeps the inflater from attaching, so root
      // is always the layout's top view.
      View root = inflater.inflate(DranolorApiResourceIds.dialog_confession_receive, parent, false);
      // A true flag with a null parent throws NullPointerException from addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

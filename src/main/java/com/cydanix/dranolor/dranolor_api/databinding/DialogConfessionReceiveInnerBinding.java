/*
 * Maps the dialog_confession_receive_inner layout, rooted at a ConstraintLayout, to three image
 * views, a container and five text views. inflate creates the tree, and bind looks up all nine
 * children before calling the constructor. Several fields are filled from IDs whose names differ
 * from the field names; the field comments give each pairing. Binding fails with a
 * NullPointerException naming the first absent child, so a returned instance has every field set.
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

public final class DialogConfessionReceiveInnerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout container;

   /**
    * Filled from the view with ID titleText.
    */
   @NonNull
   public final TextView nameText;

   /**
    * Filled from the view with ID sendImage.
    */
   @NonNull
   public final ImageView badgeImage;

   /**
    * Filled from the view with ID iconImage, so it is a different view from the iconImage field
    * below.
    */
   @NonNull
   public final ImageView avatarImage;

   /**
    * Filled from the view with ID countText.
    */
   @NonNull
   public final TextView countText;

   /**
    * Filled from the view with ID closeImage.
    */
   @NonNull
   public final ImageView iconImage;

   /**
    * Filled from the view with ID messageText.
    */
   @NonNull
   public final TextView messageText;

   /**
    * Filled from the view with ID tipText.
    */
   @NonNull
   public final TextView statusText;

   /**
    * Filled from the view with ID confirmText.
    */
   @NonNull
   public final TextView timeText;

   /**
    * Arguments arrive in bind's lookup order, not the field declaration order.
    */
   public DialogConfessionReceiveInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ConstraintLayout container,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView messageText,
            @NonNull TextView countText, @NonNull TextView statusText) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.iconImage = iconImage;
      this.badgeImage = badgeImage;
      this.container = container;
      this.nameText = nameText;
      this.timeText = timeText;
      this.messageText = messageText;
      this.countText = countText;
      this.statusText = statusText;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogConfessionReceiveInnerBinding bind(@NonNull View rootView) {
      // Nine lookups are nested nine deep. Each runs only if the previous one found its view, and
      // id keeps the last attempted ID. For example, if the countText view is absent, the chain
      // stops with id equal to countText, and the statusText lookup never runs.
      int id = DranoLorApiConstants.iconImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage != null) {
         id = DranoLorApiConstants.closeImage;
         ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
         if (iconImage != null) {
            id = DranoLorApiConstants.sendImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
               id = DranoLorApiConstants.container;
               ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
               if (container != null) {
                  id = DranoLorApiConstants.titleText;
                  TextView nameText = ViewBindings.findChildViewById(rootView, id);
                  if (nameText != null) {
                     id = DranoLorApiConstants.confirmText;
                     TextView timeText = ViewBindings.findChildViewById(rootView, id);
                     if (timeText != null) {
                        id = DranoLorApiConstants.messageText;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                           id = DranoLorApiConstants.countText;
                           TextView countText = ViewBindings.findChildViewById(rootView, id);
                           if (countText != null) {
                              id = DranoLorApiConstants.tipText;
                              TextView statusText = ViewBindings.findChildViewById(rootView, id);
                              if (statusText != null) {
                                 // The root is cast to ConstraintLayout; a layout with a different
                                 // root class throws ClassCastException here.
                                 return new DialogConfessionReceiveInnerBinding((ConstraintLayout) rootView, avatarImage, iconImage, badgeImage, container, nameText, timeText, messageText, countText, statusText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Only a null lookup leads here. The resource name for id is placed in the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogConfessionReceiveInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used for layout parameters only and is never attached here. bind therefore
      // always receives the inflated root.
      View root = inflater.inflate(DranolorApiResourceIds.dialog_confession_receive_inner, parent, false);
      // attachToParent true with a null parent makes addView throw NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

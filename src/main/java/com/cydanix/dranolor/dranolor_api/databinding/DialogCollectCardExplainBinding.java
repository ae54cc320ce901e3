/*
 * Holds direct references to the children of the inflated dialog_collect_card_explain layout: an
 * image, a card container, title, content and action texts, and a divider. Callers use these
 * fields instead of repeating ID lookups. inflate builds the view tree and passes its root to
 * bind. bind resolves every child by ID and calls the constructor, which only stores what bind
 * found. If any child is absent, binding stops with an exception, so no partly filled instance is
 * ever returned.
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

public final class DialogCollectCardExplainBinding implements ViewBinding {
   /**
    * Root type is FrameLayout, so bind casts the view it receives to FrameLayout; any other root
    * class throws ClassCastException there.
    */
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TextView contentText;

   @NonNull
   public final View dividerView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView actionText;

   public DialogCollectCardExplainBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView actionText, @NonNull View dividerView) {
      this.rootView = rootView;
      this.image = image;
      this.container = container;
      this.titleText = titleText;
      this.contentText = contentText;
      this.actionText = actionText;
      this.dividerView = dividerView;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogCollectCardExplainBinding bind(@NonNull View rootView) {
      // id always holds the ID of the latest lookup. When a lookup returns null, the nesting falls
      // through to the error code below with id still naming the first missing view. For example,
      // if the title text is absent, id is cardTitleText.
      int id = DranoLorApiConstants.iconImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = DranoLorApiConstants.cardContainer;
         ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container != null) {
            id = DranoLorApiConstants.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = DranoLorApiConstants.cardContentText;
               TextView contentText = ViewBindings.findChildViewById(rootView, id);
               if (contentText != null) {
                  id = DranoLorApiConstants.cardActionText;
                  TextView actionText = ViewBindings.findChildViewById(rootView, id);
                  if (actionText != null) {
                     id = DranoLorApiConstants.dividerView;
                     View dividerView = ViewBindings.findChildViewById(rootView, id);
                     if (dividerView != null) {
                        // All six lookups succeeded by this point, so every field receives a
                        // non-null view.
                        return new DialogCollectCardExplainBinding((FrameLayout) rootView, image, container, titleText, contentText, actionText, dividerView);
                     }
                  }
               }
            }
         }
      }
      // Reached only after a failed lookup. getResourceName turns the int ID into its
      // package:type/entry name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogCollectCardExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
      // Passing parent while attaching false lets the inflater derive layout parameters from the
      // parent without adding the view. inflate then returns the layout's own root, so bind always
      // receives that root rather than the parent.
      View root = inflater.inflate(DranolorApiResourceIds.dialog_collect_card_explain, parent, false);
      // Attaching requires a non-null parent; with a null parent, addView throws
      // NullPointerException before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

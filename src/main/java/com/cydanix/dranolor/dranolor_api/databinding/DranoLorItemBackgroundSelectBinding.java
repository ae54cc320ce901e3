/*
 * Keeps typed references to an icon and three text views inside a ConstraintLayout item. Callers
 * get an instance either from inflate, which inflates the item layout and calls bind, or from bind
 * on an existing view. bind checks the four ids in the order icon, label, hint, value, and the
 * first one missing decides which id the thrown exception names.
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DranoLorItemBackgroundSelectBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageIcon;
   @NonNull
   public final TextView textHint;
   @NonNull
   public final TextView textLabel;
   @NonNull
   public final TextView textValue;

   /**
    * textLabel comes before textHint here, although the fields are declared hint first. Both are
    * TextViews, so the compiler cannot catch a swap.
    */
   public DranoLorItemBackgroundSelectBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView textLabel, @NonNull TextView textHint, @NonNull TextView textValue
   ) {
      this.rootView = rootView;
      this.imageIcon = imageIcon;
      this.textLabel = textLabel;
      this.textHint = textHint;
      this.textValue = textValue;
   }

   /**
    * For example, if only textHint is absent, imageIcon and textLabel resolve and id becomes
    * textHintId. textValue is then never looked up, and the message names textHintId's resource.
    */
   @NonNull
   public static DranoLorItemBackgroundSelectBinding bind(@NonNull View view) {
      int id = DranoLorApiConstants.imageIconId;
      ImageView imageIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageIcon != null) {
         id = DranoLorApiConstants.textLabelId;
         TextView textLabel = (TextView)ViewBindings.findChildViewById(view, id);
         if (textLabel != null) {
            id = DranoLorApiConstants.textHintId;
            TextView textHint = (TextView)ViewBindings.findChildViewById(view, id);
            if (textHint != null) {
               id = DranoLorApiConstants.textValueId;
               TextView textValue = (TextView)ViewBindings.findChildViewById(view, id);
               if (textValue != null) {
                  return new DranoLorItemBackgroundSelectBinding((ConstraintLayout)view, imageIcon, textLabel, textHint, textValue);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * attachToRoot is false, so the inflater returns the item root rather than the parent.
    * Returning the parent would break the ConstraintLayout cast in bind. The view is then added to
    * parent by hand when requested.
    */
   @NonNull
   public static DranoLorItemBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(DranolorApiResourceIds.dranoLorItemBackgroundSelectLayout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}

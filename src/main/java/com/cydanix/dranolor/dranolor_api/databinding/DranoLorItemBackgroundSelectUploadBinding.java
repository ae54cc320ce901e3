/*
 * Binds an upload variant of the background-select item. bind finds the icon, label, hint and
 * value below a ConstraintLayout root and throws on the first one missing. inflate builds the view
 * from this variant's own layout resource and then calls bind. Apart from both implementing
 * ViewBinding, the two classes share no type.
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

/**
 * Uses the same four id constants as DranoLorItemBackgroundSelectBinding but inflates its own
 * layout. Both layouts must define all four ids with matching view types.
 */
public final class DranoLorItemBackgroundSelectUploadBinding implements ViewBinding {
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
    * The argument order is icon, label, hint, value, matching the lookup order in bind rather than
    * the field order. The three TextViews can be swapped without a compile error.
    */
   public DranoLorItemBackgroundSelectUploadBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView textLabel, @NonNull TextView textHint, @NonNull TextView textValue
   ) {
      this.rootView = rootView;
      this.imageIcon = imageIcon;
      this.textLabel = textLabel;
      this.textHint = textHint;
      this.textValue = textValue;
   }

   /**
    * Nothing here checks which layout the view came from. Any ConstraintLayout holding the four
    * ids with these view types binds, including one inflated from the sibling layout.
    */
   @NonNull
   public static DranoLorItemBackgroundSelectUploadBinding bind(@NonNull View view) {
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
                  return new DranoLorItemBackgroundSelectUploadBinding((ConstraintLayout)view, imageIcon, textLabel, textHint, textValue);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * This is the only place the upload layout resource is named, so it is the one path that yields
    * this layout. attachToRoot false keeps the returned view the item root that bind casts.
    */
   @NonNull
   public static DranoLorItemBackgroundSelectUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      View view = inflater.inflate(DranolorApiResourceIds.dranoLorItemBackgroundSelectUploadLayout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the ConstraintLayout item root that bind cast.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}

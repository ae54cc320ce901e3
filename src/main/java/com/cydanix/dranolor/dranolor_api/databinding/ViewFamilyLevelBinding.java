/*
 * Binds a family level layout made of an icon, a progress bar and a level text under a
 * ConstraintLayout root. inflate builds the layout from
 * DranolorApiResourceIds.viewFamilyLevelLayout and passes the root to bind. bind finds the three
 * children in a fixed order and returns a binding only when all of them exist; otherwise it
 * throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class ViewFamilyLevelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final TextView levelText;

   public ViewFamilyLevelBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar,
      @NonNull TextView levelText
   ) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.progressBar = progressBar;
      this.levelText = levelText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static ViewFamilyLevelBinding bind(@NonNull View rootView) {
      // The lookup order is iconImage, progressBar, levelText. If levelText alone is missing, id
      // has moved to levelTextId before the chain stops, so the message names that resource.
      int id = DranoLorApiConstants.iconImageId;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = DranoLorApiConstants.progressBarId;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (progressBar != null) {
            id = DranoLorApiConstants.levelTextId;
            TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelText != null) {
               // The cast to ConstraintLayout happens last, so a root of another type fails here
               // rather than before the child lookups.
               return new ViewFamilyLevelBinding((ConstraintLayout) rootView, iconImage, progressBar, levelText);
            }
         }
      }
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ViewFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so bind receives the layout's own root; when attachToParent is
      // true, parent must be non-null for the addView call below.
      View root = inflater.inflate(DranolorApiResourceIds.viewFamilyLevelLayout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}

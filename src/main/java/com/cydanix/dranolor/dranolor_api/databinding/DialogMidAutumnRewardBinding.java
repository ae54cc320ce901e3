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

/**
 * Holds the views of the mid-autumn reward dialog. rootView and clDialogLayout always refer to the
 * same ConstraintLayout.
 */
public final class DialogMidAutumnRewardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout clDialogLayout;

   @NonNull
   public final ImageView ivBottomLayout;

   @NonNull
   public final ImageView ivButton;

   @NonNull
   public final ImageView ivCircle;

   @NonNull
   public final ImageView ivMidAutumnIcon;

   @NonNull
   public final ImageView ivTitle;

   @NonNull
   public final TextView tvTips;

   @NonNull
   public final TextView tvTips2;

   /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageOne;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageTwo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageThree;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFour;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFive;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelOne;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelTwo;

  public DialogMidAutumnRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDialogLayout, @NonNull ImageView ivBottomLayout, @NonNull ImageView ivButton, @NonNull ImageView ivCircle, @NonNull ImageView ivMidAutumnIcon, @NonNull ImageView ivTitle, @NonNull TextView tvTips, @NonNull TextView tvTips2) {
      this.rootView = rootView;
      this.clDialogLayout = clDialogLayout;
      this.ivBottomLayout = ivBottomLayout;
      this.ivButton = ivButton;
      this.ivCircle = ivCircle;
      this.ivMidAutumnIcon = ivMidAutumnIcon;
      this.ivTitle = ivTitle;
      this.tvTips = tvTips;
      this.tvTips2 = tvTips2;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogMidAutumnRewardBinding bind(@NonNull View rootView) {
      // The root layout doubles as the dialog layout.
      ConstraintLayout clDialogLayout = (ConstraintLayout) rootView;
      // The root cast above runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before any missing child is reported.
      int id;
      missingId: {
         id = DranolorApiResourceIds.iv_bottom_layout;
         ImageView ivBottomLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivBottomLayout == null) {
            break missingId;
         }

         // The ivButton field is looked up under the iv_close ID. The layout must contain a view
         // with that ID, even though the field name differs.
         id = DranolorApiResourceIds.iv_close;
         ImageView ivButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivButton == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_circle;
         ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivCircle == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_mid_autumn_icon;
         ImageView ivMidAutumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivMidAutumnIcon == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_title;
         ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivTitle == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_tips;
         TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTips == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_tips2;
         TextView tvTips2 = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTips2 == null) {
            break missingId;
         }

         // The same root is passed twice, filling both rootView and clDialogLayout.
         DialogMidAutumnRewardBinding binding = new DialogMidAutumnRewardBinding(clDialogLayout, clDialogLayout, ivBottomLayout, ivButton, ivCircle, ivMidAutumnIcon, ivTitle, tvTips, tvTips2);
      binding.imageOne = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageOne);
      binding.imageTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageTwo);
      binding.imageThree = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageThree);
      binding.imageFour = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageFour);
      binding.imageFive = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageFive);
      binding.labelOne = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelOne);
      binding.labelTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelTwo);
      return binding;
      }

      // id holds the first view in lookup order that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogMidAutumnRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The returned view must be the layout root that bind casts. A null parent is allowed only
      // when attachToParent is false.
      View view = inflater.inflate(DranoLorApiConstants.dialog_mid_autumn_reward, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

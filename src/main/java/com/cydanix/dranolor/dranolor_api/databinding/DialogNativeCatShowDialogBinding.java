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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UikitSpineView;

/**
 * Holds the views of the cat show dialog. bind fills every field or throws, so no field is null on
 * a returned instance.
 */
public final class DialogNativeCatShowDialogBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout flReceive;

   @NonNull
   public final ShapeableImageView ivArrow;

   @NonNull
   public final ImageView ivBottom;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ImageView ivContent;

   @NonNull
   public final ImageView ivDecoration;

   @NonNull
   public final ImageView ivTitle;

   @NonNull
   public final UikitSpineView svCat;

   @NonNull
   public final TextView tvPhone;

   @NonNull
   public final TextView tvReceive;

   /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageTwo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.UikitSpineView spineView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFive;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFour;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageThree;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvCatShowSave;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvCatShowRefresh;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView photoImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout fragmentContainer;

  public DialogNativeCatShowDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flReceive, @NonNull ShapeableImageView ivArrow, @NonNull ImageView ivBottom, @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull ImageView ivDecoration, @NonNull ImageView ivTitle, @NonNull UikitSpineView svCat, @NonNull TextView tvPhone, @NonNull TextView tvReceive) {
      this.rootView = rootView;
      this.flReceive = flReceive;
      this.ivArrow = ivArrow;
      this.ivBottom = ivBottom;
      this.ivClose = ivClose;
      this.ivContent = ivContent;
      this.ivDecoration = ivDecoration;
      this.ivTitle = ivTitle;
      this.svCat = svCat;
      this.tvPhone = tvPhone;
      this.tvReceive = tvReceive;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogNativeCatShowDialogBinding bind(@NonNull View rootView) {
      // Set before each lookup so the error below can name whichever view was not found.
      int id;
      missingId: {
         id = DranolorApiResourceIds.fl_receive;
         FrameLayout flReceive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (flReceive == null) {
            break missingId;
         }

         // The view under iv_arrow must be a ShapeableImageView. A plain ImageView with this ID
         // fails the cast with ClassCastException.
         id = DranolorApiResourceIds.iv_arrow;
         ShapeableImageView ivArrow = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivArrow == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_bottom;
         ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivBottom == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_close;
         ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivClose == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_content;
         ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivContent == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_decoration;
         ImageView ivDecoration = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivDecoration == null) {
            break missingId;
         }

         // The ivTitle field is read from the iv_cat_title ID, not from iv_title.
         id = DranolorApiResourceIds.iv_cat_title;
         ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivTitle == null) {
            break missingId;
         }

         // The view under sv_cat must be a UikitSpineView. A view of any other type throws
         // ClassCastException rather than the missing-view error.
         id = DranolorApiResourceIds.sv_cat;
         UikitSpineView svCat = (UikitSpineView) ViewBindings.findChildViewById(rootView, id);
         if (svCat == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_phone;
         TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPhone == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_receive;
         TextView tvReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvReceive == null) {
            break missingId;
         }

         // The root is cast only after all ten children are found, so a wrong root type is
         // detected last.
         DialogNativeCatShowDialogBinding binding = new DialogNativeCatShowDialogBinding((ConstraintLayout) rootView, flReceive, ivArrow, ivBottom, ivClose, ivContent, ivDecoration, ivTitle, svCat, tvPhone, tvReceive);
      binding.imageTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageTwo);
      binding.spineView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.spineView);
      binding.imageFive = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_SKIN_ID);
      binding.imageFour = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_CAT_ID);
      binding.imageThree = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_BG_ID);
      binding.tvCatShowSave = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvCatShowSave);
      binding.tvCatShowRefresh = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvCatShowRefresh);
      binding.photoImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.photoImage);
      binding.fragmentContainer = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.FRAGMENT_CONTAINER_ID);
      return binding;
      }

      // Only the first missing ID in lookup order is reported. getResourceName throws
      // Resources.NotFoundException if the ID has no resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogNativeCatShowDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching keeps the returned view as the layout root that bind casts,
      // rather than the parent.
      View view = inflater.inflate(DranoLorApiConstants.dialog_native_cat_show_dialog, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

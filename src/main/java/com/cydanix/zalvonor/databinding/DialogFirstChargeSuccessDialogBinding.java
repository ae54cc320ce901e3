/*
 * Gives typed access to the views of the dialog_first_charge_success_dialog layout. inflate builds
 * the tree and passes its root to bind. bind fetches six required descendants in a fixed order and
 * stops at the first one that is absent. Only a complete lookup yields a binding, so every field
 * is non-null. The content layout and the first three images use the same first_charge ids as the
 * guide dialog binding; there is no title text, fourth image or help icon.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogFirstChargeSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final android.widget.ImageView ivCharge;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Arguments are stored in the field of the same name. ivCharge and ivClose come last, after the
   * three images.
   */
  public DialogFirstChargeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull android.widget.ImageView ivCharge, @NonNull android.widget.ImageView ivClose) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.ivCharge = ivCharge;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the flag below, which needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_first_charge_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeSuccessDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block so the first missing id is reported.
    int id;
    // Lookups run content layout, three images, then ivCharge and ivClose. If both ivCharge and
    // ivClose are absent, id still holds ivCharge at the break, so only ivCharge is named.
    missingId: {
      id = R.id.first_charge_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_charge_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_charge_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_charge_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ivCharge;
      android.widget.ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all children were found.
      return new DialogFirstChargeSuccessDialogBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, secondImage, thirdImage, ivCharge, ivClose);
    }
    // The failing id is resolved to its resource name only here, after leaving the block, and
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_first_charge_guide_dialog layout. inflate builds
 * the view tree and hands its root to bind. bind looks up nine required descendants by id in a
 * fixed order and passes them, with the root, to the constructor. A binding is built only when
 * every lookup succeeds, so each field is non-null and points into the single tree that getRoot
 * returns.
 */
package com.cydanix.zalvonor.databinding;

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


public final class DialogFirstChargeGuideDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final android.widget.ImageView ivCharge;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivHelp;

  /**
   * The parameter order differs from the field order: secondImage, thirdImage and fourthImage come
   * before titleText. Callers must follow this signature. Each argument is stored in the field
   * with the same name.
   */
  public DialogFirstChargeGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull TextView titleText, @NonNull android.widget.ImageView ivCharge, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.ImageView ivHelp) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    this.ivCharge = ivCharge;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the add below happens only on request.
    View root = inflater.inflate(R.layout.dialog_first_charge_guide_dialog, parent, false);
    // With attachToParent true, parent must be non-null for addView. The root is added before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeGuideDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block so the first missing id is reported.
    int id;
    // id holds the most recently tried resource id. For example, if first_charge_first_image and
    // ivHelp are both absent, the break fires at the first image, and only that name reaches the
    // message.
    missingId: {
      id = R.id.first_charge_content_layout;
      // ViewBindings.findChildViewById searches below the root and returns null when no view has
      // the id, which each null check relies on.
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

      id = R.id.first_charge_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.first_charge_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.ivHelp;
      android.widget.ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top view is not a ConstraintLayout throws
      // ClassCastException here, after every child has been found.
      return new DialogFirstChargeGuideDialogBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, secondImage, thirdImage, fourthImage, titleText, ivCharge, ivClose, ivHelp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

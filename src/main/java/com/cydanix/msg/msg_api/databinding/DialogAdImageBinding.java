/*
 * Binds an image dialog layout with three ImageViews to typed fields. inflate creates the layout
 * from its resource and hands the new root to bind. bind finds each image by id and then casts the
 * root to ConstraintLayout; a missing image ends in a NullPointerException naming its id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogAdImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogAdImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull ImageView closeImage, @NonNull ImageView actionImage,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeImage = closeImage;
    this.actionImage = actionImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; with true, LayoutInflater would return parent instead. parent still supplies the
    // layout parameters for the new root.
    View root = inflater.inflate(R.layout.dialog_ad_image, parent, false);
    // Attachment happens here, and only on request, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a missing image is reported before a wrong root
      // type is detected.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root object fills both the rootView and rootLayout fields.
      return new DialogAdImageBinding(rootLayout, adImage, closeImage, actionImage, rootLayout);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

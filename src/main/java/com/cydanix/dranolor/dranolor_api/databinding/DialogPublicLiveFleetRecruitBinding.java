/*
 * Ties the fleet-recruit dialog layout to typed view fields. inflate builds the view tree from
 * R.layout.dialog_public_live_fleet_recruit and passes its root to bind. bind looks up seven
 * required descendants by ID and hands them, with the root, to the constructor. The result holds
 * only final references, so callers reach views through its fields without repeating lookups. If
 * any child is absent, binding throws an exception naming that ID, so the layout and this class
 * must change together.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;

public final class DialogPublicLiveFleetRecruitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Bound from the shared R.id.common_text rather than a fleet_recruit ID; the family-member
   * dialogs also use that ID for one of their text views.
   */
  @NonNull
  public final TextView thirdText;

  public DialogPublicLiveFleetRecruitBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView firstImage, @NonNull ShapeableImageView shapeImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.firstImage = firstImage;
    this.shapeImage = shapeImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveFleetRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. attachToRoot stays false because
    // with true the inflater would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.dialog_public_live_fleet_recruit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveFleetRecruitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view's ID for the error below. ViewBindings.findChildViewById searches rootView's
    // descendants, not rootView itself.
    missingId: {
      id = R.id.fleet_recruit_image_first;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.fleet_recruit_shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.fleet_recruit_image_second;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.fleet_recruit_image_third;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fleet_recruit_text_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fleet_recruit_text_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.common_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogPublicLiveFleetRecruitBinding((ConstraintLayout) rootView, firstImage,
          shapeImage, secondImage, thirdImage, firstText, secondText, thirdText);
    }
    // getResourceName gives the full package:id/entry form, so the message names exactly which ID
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

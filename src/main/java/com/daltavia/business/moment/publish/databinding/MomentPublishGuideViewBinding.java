/*
 * Binds the moment_publish_guide_view layout, a ConstraintLayout root with a left frame, a right
 * frame, a left image and a right image. bind looks up the two frames before the two images and
 * throws on the first one missing. inflate is a thin wrapper that builds the root and hands it to
 * bind.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MomentPublishGuideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Stores the four children and the root without checks; going through bind ensures all of them
   * are present.
   */
  public MomentPublishGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent on the next line when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.moment_publish_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishGuideViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order is leftFrame, rightFrame, leftImage, rightImage; if both leftImageId and
    // rightFrameId are absent, rightFrameId is reported because it is checked first.
    missingId: {
      id = R.id.leftFrameId;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrameId;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.leftImageId;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImageId;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a different root type fails with
      // ClassCastException.
      return new MomentPublishGuideViewBinding((ConstraintLayout) rootView, leftFrame, rightFrame,
          leftImage, rightImage);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

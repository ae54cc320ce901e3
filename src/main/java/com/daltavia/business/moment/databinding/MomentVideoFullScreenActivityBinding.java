/*
 * Binds the full-screen video screen, whose ConstraintLayout root holds an image and two video
 * views. The one-argument inflate delegates to the three-argument form with no parent; that form
 * inflates the layout resource and passes the root to bind. bind looks up the three children by id
 * and builds the binding, or throws naming the first absent one. The binding only keeps references
 * and does not set up or start either video view.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.MomentCustomVideoView;
import com.daltavia.feature.moment.common.view.MomentEmptyControlVideoView;


public final class MomentVideoFullScreenActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MomentEmptyControlVideoView emptyControlVideoView;

  @NonNull
  public final MomentCustomVideoView customVideoView;

  public MomentVideoFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
      @NonNull MomentEmptyControlVideoView emptyControlVideoView,
      @NonNull MomentCustomVideoView customVideoView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.emptyControlVideoView = emptyControlVideoView;
    this.customVideoView = customVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentVideoFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attachToParent false
    // keeps the null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentVideoFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_video_full_screen_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentVideoFullScreenActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root doubles as rootLayout; it must be a ConstraintLayout or the cast throws.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.video_full_screen_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.video_full_screen_empty_control_video;
      MomentEmptyControlVideoView emptyControlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (emptyControlVideoView == null) {
        break missingId;
      }
      id = R.id.video_full_screen_custom_video;
      MomentCustomVideoView customVideoView = ViewBindings.findChildViewById(rootView, id);
      if (customVideoView == null) {
        break missingId;
      }
      return new MomentVideoFullScreenActivityBinding((ConstraintLayout) rootView, rootLayout,
          imageView, emptyControlVideoView, customVideoView);
    }
    // The break leaves id at the lookup that failed, for example
    // video_full_screen_empty_control_video when only the image was found, and the thrown message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated beauty-panel layout so callers reach its root frame and the single beauty
 * control view through fields instead of repeated lookups. Both inflate overloads funnel into
 * bind, which checks that the control exists beneath the root and builds the immutable holder, so
 * every instance it returns has a non-null view.
 */
package com.faceunity.faceunitylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.faceunity.faceunitylibrary.R;
import com.faceunity.fulivedemo.ui.control.BeautyControlView;

public final class FaceunityLayoutFuBeautyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BeautyControlView fuBeautyControl;

  private FaceunityLayoutFuBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull BeautyControlView fuBeautyControl) {
    this.rootView = rootView;
    this.fuBeautyControl = fuBeautyControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceunityLayoutFuBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceunityLayoutFuBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it, and the returned view is the layout root itself;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.faceunity_layout_fu_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceunityLayoutFuBeautyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fu_beauty_control;
      BeautyControlView fuBeautyControl = rootView.findViewById(id);
      if (fuBeautyControl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FaceunityLayoutFuBeautyBinding((FrameLayout) rootView, fuBeautyControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

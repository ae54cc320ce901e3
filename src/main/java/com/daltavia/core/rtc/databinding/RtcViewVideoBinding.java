/*
 * Holds typed references to the views of the rtc_view_video layout, whose root is a FrameLayout.
 * inflate creates the layout and passes its root to bind. bind looks each child view up by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * getRoot returns the same root object that bind casts and stores.
 */
package com.daltavia.core.rtc.databinding;

import com.daltavia.core.rtc.R;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * View binding for R.layout.rtc_view_video. bind fills every field or throws, so no field is null.
 */
public final class RtcViewVideoBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  @NonNull
  public final TextureView localPreviewContainer;

  @NonNull
  public final FrameLayout decoratorContainer;

  public RtcViewVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoContainer,
      @NonNull FrameLayout rootLayout, @NonNull TextureView textureView,
      @NonNull FrameLayout overlayLayout, @NonNull FrameLayout remoteVideoContainer,
      @NonNull TextureView localPreviewContainer, @NonNull FrameLayout decoratorContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.rootLayout = rootLayout;
    this.textureView = textureView;
    this.overlayLayout = overlayLayout;
    this.remoteVideoContainer = remoteVideoContainer;
    this.localPreviewContainer = localPreviewContainer;
    this.decoratorContainer = decoratorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the inflated layout
    // root as the view handed to bind. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.rtc_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcViewVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the failed lookup. For example, if videoContainer is found but
    // textureView is absent, id is R.id.textureView and that name goes into the message.
    missingId: {
      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout root that is not a FrameLayout throws
      // ClassCastException here, before any later lookup runs.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.remoteVideoContainer;
      FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      id = R.id.localPreviewContainer;
      TextureView localPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewContainer == null) {
        break missingId;
      }

      id = R.id.decoratorContainer;
      FrameLayout decoratorContainer = ViewBindings.findChildViewById(rootView, id);
      if (decoratorContainer == null) {
        break missingId;
      }

      return new RtcViewVideoBinding(rootLayout, videoContainer, rootLayout, textureView,
          overlayLayout, remoteVideoContainer, localPreviewContainer, decoratorContainer);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

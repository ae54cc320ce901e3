/*
 * Binds a screen whose root is a RelativeLayout holding a back button and an animation view.
 * inflate builds the layout and hands its root to bind, which looks up each required child by id.
 * bind then either builds the binding or throws, naming the first missing id.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimenia.live_api.R;
import com.daltavia.core.uikit.view.UiKitSvgView;

public final class LiveCallSpeedMatchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final UiKitSvgView ivSvga;

  public LiveCallSpeedMatchFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull UiKitSvgView ivSvga,
      @NonNull RelativeLayout layoutTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSvga = ivSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallSpeedMatchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; the view is added below only on request, and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.live_call_speed_match_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCallSpeedMatchFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      UiKitSvgView ivSvga = (UiKitSvgView) rootView.findViewById(id);
      if (ivSvga == null) {
        break missingId;
      }

      // layout_title must also be present for bind to succeed.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of a different type throws
      // ClassCastException.
      return new LiveCallSpeedMatchFragmentLayoutBinding((RelativeLayout) rootView, ivBack, ivSvga,
          layoutTitle);
    }
    // id still holds the lookup that failed, so the message gives its resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

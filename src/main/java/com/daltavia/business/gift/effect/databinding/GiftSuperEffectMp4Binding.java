/*
 * Binds the gift_super_effect_mp4 layout, a FrameLayout root holding a single transparent video
 * view. inflate builds the tree, and bind checks that this one child is present.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;


public final class GiftSuperEffectMp4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  public GiftSuperEffectMp4Binding(@NonNull FrameLayout root,
      @NonNull GiftTransparentVideoViewV2 videoView) {
    this.root = root;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSuperEffectMp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is put off, so the parent only supplies layout params here. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gift_super_effect_mp4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffectMp4Binding bind(@NonNull View rootView) {
    int id = R.id.video_view;
    GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, no labelled block is needed. A null lookup throws at once, and
    // the message names the video_view resource.
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new GiftSuperEffectMp4Binding((FrameLayout) rootView, videoView);
  }
}

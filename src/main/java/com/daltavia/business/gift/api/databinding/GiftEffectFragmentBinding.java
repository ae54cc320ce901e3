/*
 * Wraps an already inflated view whose root is a FrameLayout and exposes three FrameLayout
 * children found by id. There is no inflate method, so callers must create the view tree
 * themselves and then call bind. A missing child stops the bind with a NullPointerException naming
 * its id.
 */
package com.daltavia.business.gift.api.databinding;

import com.daltavia.business.gift.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Fields are final and filled once; rootView is the view passed to bind.
 */
public final class GiftEffectFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  public GiftEffectFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks effectFirstFrame, effectSecondFrame and effectThirdFrame in that order and reports only
   * the first absent one.
   */
  @NonNull
  public static GiftEffectFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effectFirstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.effectSecondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.effectThirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-FrameLayout root throws ClassCastException here.
      return new GiftEffectFragmentBinding((FrameLayout) rootView, firstFrame, secondFrame,
          thirdFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

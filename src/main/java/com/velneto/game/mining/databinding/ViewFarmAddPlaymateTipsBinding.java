package com.velneto.game.mining.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the FrameLayout root. The constructor is private, so instances come only from within
 * this class.
 */
public final class ViewFarmAddPlaymateTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewFarmAddPlaymateTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a tip layout that exposes no named child views, so the binding holds only its root, which
 * is the parent it was inflated into.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    /** Inflates the tip into parent, which becomes the binding's root. */
    @NonNull
    public static ViewFarmAddPlaymateTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent must be a FrameLayout, since the cast below throws ClassCastException
        // otherwise.
        inflater.inflate(R.layout.view_farm_add_playmate_tips, parent);
        return new ViewFarmAddPlaymateTipsBinding((FrameLayout) parent);
    }
}

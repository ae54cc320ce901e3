/*
 * Binds the gift_super_svga layout, a FrameLayout root around one EffectView. inflate creates the
 * tree, and bind finds that view and checks it is present.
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

import com.daltavia.core.uikit.view.effect.EffectView;


public final class GiftSuperSvgaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EffectView effectView;

  public GiftSuperSvgaBinding(@NonNull FrameLayout root, @NonNull EffectView effectView) {
    this.root = root;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSuperSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If an attach is requested, the addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_super_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperSvgaBinding bind(@NonNull View rootView) {
    int id = R.id.svga_effect_view;
    EffectView effectView = ViewBindings.findChildViewById(rootView, id);
    // A missing svga_effect_view ends binding with a NullPointerException. Its message carries the
    // resource name from getResourceName, not the numeric ID.
    if (effectView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root to FrameLayout assumes the layout file's top element is one.
    return new GiftSuperSvgaBinding((FrameLayout) rootView, effectView);
  }
}

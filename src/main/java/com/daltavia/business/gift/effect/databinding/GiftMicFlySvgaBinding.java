/*
 * Binds a layout with a FrameLayout root that holds an effect view, two fly images and a fly
 * layout. bind finds the four children by id and names the first missing one in a
 * NullPointerException. Otherwise it builds the binding, using the root as the container. Two
 * fields are aliases: llGiftNum is the same LinearLayout as linearLayout, and frameLayout is the
 * same FrameLayout as containerLayout and rootView.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;


public final class GiftMicFlySvgaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView imageView02;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Always the root itself, because bind passes the root, cast to FrameLayout, for both rootView
   * and this field.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout llGiftNum;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Takes six views but sets eight fields, filling the two aliases from linearLayout and
   * containerLayout.
   */
  public GiftMicFlySvgaBinding(@NonNull FrameLayout rootView, @NonNull EffectView effectView,
      @NonNull ImageView imageView01, @NonNull ImageView imageView02,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.linearLayout = linearLayout;
    this.containerLayout = containerLayout;
    this.llGiftNum = linearLayout;
    this.frameLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMicFlySvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_mic_fly_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftMicFlySvgaBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.effectView;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // Field names differ from ids here: imageView01 holds flyImageView1, imageView02 holds
      // flyImageView2, and linearLayout holds flyLayout.
      id = R.id.flyImageView1;
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.flyImageView2;
      ImageView imageView02 = ViewBindings.findChildViewById(rootView, id);
      if (imageView02 == null) {
        break missingId;
      }

      id = R.id.flyLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type could be.
      FrameLayout containerLayout = (FrameLayout) rootView;
      return new GiftMicFlySvgaBinding(containerLayout, effectView, imageView01, imageView02,
          linearLayout, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

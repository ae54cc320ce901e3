/*
 * Binds the views of the gift_super_effect_1314 layout to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up a periscope layout and six images by ID and throws as
 * soon as one is absent. The resulting object only holds references and keeps no other state.
 * giftW0 is a second name for the first effect image, not a separate view.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.common.widget.GiftPeriscopeLayout;


public final class GiftSuperEffect1314Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final GiftPeriscopeLayout periscopeLayout;

  @NonNull
  public final ImageView effectImage1;

  @NonNull
  public final ImageView effectImage2;

  @NonNull
  public final ImageView effectImage3;

  @NonNull
  public final ImageView effectImage4;

  @NonNull
  public final ImageView effectImage5;

  @NonNull
  public final ImageView effectImage6;

  @NonNull
  public final ImageView giftW0;

  public GiftSuperEffect1314Binding(@NonNull RelativeLayout root,
      @NonNull GiftPeriscopeLayout periscopeLayout, @NonNull ImageView effectImage1,
      @NonNull ImageView effectImage2, @NonNull ImageView effectImage3,
      @NonNull ImageView effectImage4, @NonNull ImageView effectImage5,
      @NonNull ImageView effectImage6) {
    this.root = root;
    this.periscopeLayout = periscopeLayout;
    this.effectImage1 = effectImage1;
    this.effectImage2 = effectImage2;
    this.effectImage3 = effectImage3;
    this.effectImage4 = effectImage4;
    this.effectImage5 = effectImage5;
    this.effectImage6 = effectImage6;
    // giftW0 is not looked up on its own. It points at the same ImageView as effectImage1, so any
    // change made through one name shows through the other.
    this.giftW0 = effectImage1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSuperEffect1314Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with attach set to false, so the inflater can build layout params
    // that fit the parent while the attach is put off. If attachToParent is true, parent must not
    // be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.gift_super_effect_1314, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect1314Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labelled block it still holds the
    // ID that came back null. Lookups run in the order written and stop at the first null, so only
    // that first missing view is reported.
    missingId: {
      id = R.id.periscope_layout;
      GiftPeriscopeLayout periscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periscopeLayout == null) {
        break missingId;
      }

      id = R.id.effect_image_1;
      ImageView effectImage1 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage1 == null) {
        break missingId;
      }

      id = R.id.effect_image_2;
      ImageView effectImage2 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage2 == null) {
        break missingId;
      }

      id = R.id.effect_image_3;
      ImageView effectImage3 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage3 == null) {
        break missingId;
      }

      id = R.id.effect_image_4;
      ImageView effectImage4 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage4 == null) {
        break missingId;
      }

      id = R.id.effect_image_5;
      ImageView effectImage5 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage5 == null) {
        break missingId;
      }

      id = R.id.effect_image_6;
      ImageView effectImage6 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new GiftSuperEffect1314Binding((RelativeLayout) rootView, periscopeLayout, effectImage1,
          effectImage2, effectImage3, effectImage4, effectImage5, effectImage6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

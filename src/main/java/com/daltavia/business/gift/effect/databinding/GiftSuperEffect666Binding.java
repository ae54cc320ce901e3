/*
 * Binds the gift_super_effect_666 layout, whose required views all carry star_ IDs, to typed
 * fields. inflate creates the tree, and bind finds five required children in order and throws on
 * the first one that is absent. Two fields are aliases: layoutHeart shares the effect container
 * and favor shares the periscope layout. Code using either name acts on the same view.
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
import com.daltavia.business.gift.effect.view.GiftEffectStarView;


public final class GiftSuperEffect666Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View effectView;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final GiftPeriscopeLayout periscopeLayout;

  @NonNull
  public final RelativeLayout effectContainer;

  @NonNull
  public final GiftEffectStarView starView;

  @NonNull
  public final RelativeLayout layoutHeart;

  @NonNull
  public final GiftPeriscopeLayout favor;

  public GiftSuperEffect666Binding(@NonNull RelativeLayout root, @NonNull View effectView,
      @NonNull ImageView effectImage, @NonNull GiftPeriscopeLayout periscopeLayout,
      @NonNull RelativeLayout effectContainer, @NonNull GiftEffectStarView starView) {
    this.root = root;
    this.effectView = effectView;
    this.effectImage = effectImage;
    this.periscopeLayout = periscopeLayout;
    this.effectContainer = effectContainer;
    this.starView = starView;
    // layoutHeart and favor are not separate lookups. They reuse the container and periscope
    // references passed in, which is why the constructor takes six arguments for eight fields.
    this.layoutHeart = effectContainer;
    this.favor = periscopeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSuperEffect666Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root layout params fitted to that
    // parent. The addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_super_effect_666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect666Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always tracks the current lookup. For example, if star_periscope_layout is absent, the
      // block breaks with id equal to that ID, and the two views already found are dropped.
      id = R.id.star_effect_view;
      View effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.star_effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.star_periscope_layout;
      GiftPeriscopeLayout periscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periscopeLayout == null) {
        break missingId;
      }

      id = R.id.star_effect_container;
      RelativeLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.star_view;
      GiftEffectStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      return new GiftSuperEffect666Binding((RelativeLayout) rootView, effectView, effectImage,
          periscopeLayout, effectContainer, starView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

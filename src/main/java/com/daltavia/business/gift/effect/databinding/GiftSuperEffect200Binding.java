/*
 * Binds the gift_super_effect_200 layout. inflate creates the tree and passes it to bind, which
 * finds a periscope layout and one image and wraps them, with the root, in a holder of final
 * fields.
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


public final class GiftSuperEffect200Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final GiftPeriscopeLayout periscopeLayout;

  @NonNull
  public final ImageView effectImage;

  public GiftSuperEffect200Binding(@NonNull RelativeLayout root,
      @NonNull GiftPeriscopeLayout periscopeLayout, @NonNull ImageView effectImage) {
    this.root = root;
    this.periscopeLayout = periscopeLayout;
    this.effectImage = effectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSuperEffect200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout params here. The attach happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_super_effect_200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect200Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.periscope_layout;
      GiftPeriscopeLayout periscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (periscopeLayout == null) {
        break missingId;
      }

      // The single image field is bound to the effect_image_1 ID, the same ID the 1314 binding
      // uses for its first image.
      id = R.id.effect_image_1;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      return new GiftSuperEffect200Binding((RelativeLayout) rootView, periscopeLayout, effectImage);
    }
    // This line is reached only through a break, so id names the first view whose lookup returned
    // null. getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

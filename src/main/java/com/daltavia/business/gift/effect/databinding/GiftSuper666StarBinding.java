/*
 * Binds a layout with a RelativeLayout root that holds a star container and five star images. bind
 * searches under the root for starLayout, then starImage1 through starImage5 in order, and throws
 * a NullPointerException naming the first id it does not find. inflate builds the tree and hands
 * it to bind.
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


public final class GiftSuper666StarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Unlike rootView, this is a child found by id starLayout, not the root itself.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * imageView01 to imageView05 hold starImage1 to starImage5, in that order.
   */
  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView imageView02;

  @NonNull
  public final ImageView imageView03;

  @NonNull
  public final ImageView imageView04;

  @NonNull
  public final ImageView imageView05;

  public GiftSuper666StarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageView01,
      @NonNull ImageView imageView02, @NonNull ImageView imageView03,
      @NonNull ImageView imageView04, @NonNull ImageView imageView05) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.imageView03 = imageView03;
    this.imageView04 = imageView04;
    this.imageView05 = imageView05;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuper666StarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root itself, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_super_666_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuper666StarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.starLayout;
      // The images are searched from rootView, not from containerLayout, so they are found
      // anywhere under the root.
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.starImage1;
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.starImage2;
      ImageView imageView02 = ViewBindings.findChildViewById(rootView, id);
      if (imageView02 == null) {
        break missingId;
      }

      id = R.id.starImage3;
      ImageView imageView03 = ViewBindings.findChildViewById(rootView, id);
      if (imageView03 == null) {
        break missingId;
      }

      id = R.id.starImage4;
      ImageView imageView04 = ViewBindings.findChildViewById(rootView, id);
      if (imageView04 == null) {
        break missingId;
      }

      id = R.id.starImage5;
      ImageView imageView05 = ViewBindings.findChildViewById(rootView, id);
      if (imageView05 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast, which runs after all lookups,
      // throws ClassCastException.
      return new GiftSuper666StarBinding((RelativeLayout) rootView, containerLayout, imageView01,
          imageView02, imageView03, imageView04, imageView05);
    }
    // If starLayout and starImage4 are both missing, id still holds starLayout, because the first
    // break skips the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

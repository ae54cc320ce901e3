/*
 * Binds a layout with a RelativeLayout root to fifteen typed fields: the root, a container that is
 * the root itself, a flower view, six imageView children, a LinearLayout, a nested RelativeLayout
 * and four xinView images. inflate creates the tree and passes its root to bind. bind resolves the
 * thirteen child ids in a fixed order and throws on the first one missing, so it never builds a
 * partial binding.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.effect.view.GiftEffectFlowerView;


public final class GiftGuardianAngelSuperEffectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final GiftEffectFlowerView flowerView;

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

  @NonNull
  public final ImageView imageView06;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLyt;

  @NonNull
  public final ImageView xinView1;

  @NonNull
  public final ImageView xinView2;

  @NonNull
  public final ImageView xinView3;

  @NonNull
  public final ImageView xinView4;

  /**
   * Stores the references as given and does no null or id check, so only bind guarantees that the
   * views come from one inflated layout.
   */
  public GiftGuardianAngelSuperEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull GiftEffectFlowerView flowerView,
      @NonNull ImageView imageView01, @NonNull ImageView imageView02,
      @NonNull ImageView imageView03, @NonNull ImageView imageView04,
      @NonNull ImageView imageView05, @NonNull ImageView imageView06,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLyt,
      @NonNull ImageView xinView1, @NonNull ImageView xinView2, @NonNull ImageView xinView3,
      @NonNull ImageView xinView4) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.flowerView = flowerView;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.imageView03 = imageView03;
    this.imageView04 = imageView04;
    this.imageView05 = imageView05;
    this.imageView06 = imageView06;
    this.linearLayout = linearLayout;
    this.relativeLyt = relativeLyt;
    this.xinView1 = xinView1;
    this.xinView2 = xinView2;
    this.xinView3 = xinView3;
    this.xinView4 = xinView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGuardianAngelSuperEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, because attachToParent is passed as false. The root
    // is added below when asked, which then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gift_guardian_angel_super_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGuardianAngelSuperEffectBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // This is a cast, not a lookup. If the inflated root is not a RelativeLayout, it throws
      // ClassCastException before any id is checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Lookup order decides which id is reported when several are missing. For example, if
      // imageView03 and xinView2 are both absent, the break happens at imageView03, and only that
      // id is named.
      id = R.id.flowerView;
      // findChildViewById has a generic return type, so each result is assigned without an
      // explicit cast. A view that has the id but a different class fails with ClassCastException
      // at the assignment.
      GiftEffectFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.imageView01;
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.imageView02;
      ImageView imageView02 = ViewBindings.findChildViewById(rootView, id);
      if (imageView02 == null) {
        break missingId;
      }

      id = R.id.imageView03;
      ImageView imageView03 = ViewBindings.findChildViewById(rootView, id);
      if (imageView03 == null) {
        break missingId;
      }

      id = R.id.imageView04;
      ImageView imageView04 = ViewBindings.findChildViewById(rootView, id);
      if (imageView04 == null) {
        break missingId;
      }

      id = R.id.imageView05;
      ImageView imageView05 = ViewBindings.findChildViewById(rootView, id);
      if (imageView05 == null) {
        break missingId;
      }

      id = R.id.imageView06;
      ImageView imageView06 = ViewBindings.findChildViewById(rootView, id);
      if (imageView06 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLyt;
      RelativeLayout relativeLyt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLyt == null) {
        break missingId;
      }

      id = R.id.xinView1;
      ImageView xinView1 = ViewBindings.findChildViewById(rootView, id);
      if (xinView1 == null) {
        break missingId;
      }

      id = R.id.xinView2;
      ImageView xinView2 = ViewBindings.findChildViewById(rootView, id);
      if (xinView2 == null) {
        break missingId;
      }

      id = R.id.xinView3;
      ImageView xinView3 = ViewBindings.findChildViewById(rootView, id);
      if (xinView3 == null) {
        break missingId;
      }

      id = R.id.xinView4;
      ImageView xinView4 = ViewBindings.findChildViewById(rootView, id);
      if (xinView4 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout.
      return new GiftGuardianAngelSuperEffectBinding((RelativeLayout) rootView, containerLayout,
          flowerView, imageView01, imageView02, imageView03, imageView04, imageView05, imageView06,
          linearLayout, relativeLyt, xinView1, xinView2, xinView3, xinView4);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

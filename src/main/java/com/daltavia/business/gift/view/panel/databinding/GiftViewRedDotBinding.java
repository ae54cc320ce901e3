/*
 * Binds the red dot badge layout, a ConstraintLayout holding a count text and a plain View for the
 * dot. bind requires both children and throws with the first missing ID. inflate inflates the
 * layout and binds its root.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GiftViewRedDotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Typed as View, so whatever view class sits under redDotView binds here.
   */
  @NonNull
  public final View dotView;

  public GiftViewRedDotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull View dotView) {
    this.rootView = rootView;
    this.countText = countText;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewRedDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redDotCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.redDotView;
      // This lookup runs only after the count text was found; if both are absent, the message
      // names redDotCount.
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new GiftViewRedDotBinding((ConstraintLayout) rootView, countText, dotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftViewRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view stays the layout root, because attachment, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.gift_view_red_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

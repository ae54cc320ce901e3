/*
 * Holds two ImageViews and an ArtisticNumberView for the steal animation layout, whose root must
 * be a LinearLayout. bind checks the children in the order primary image, secondary image, number
 * view, and casts the root only after that. inflate builds the layout detached and adds it to
 * parent only when asked, so the layout's own root, not parent, becomes rootView.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.widget.artinum.ArtisticNumberView;


public final class ViewMiningGameStealAnimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ArtisticNumberView text;

  public ViewMiningGameStealAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull ArtisticNumberView text) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameStealAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primaryImageId;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.imageViewId;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.textViewId;
      ArtisticNumberView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs after the
      // child lookups, so a missing child is reported first.
      return new ViewMiningGameStealAnimBinding((LinearLayout) rootView, primaryImage,
          secondaryImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMiningGameStealAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets parent supply layout parameters for the root without
    // attaching it; a null parent is allowed here.
    View root = inflater.inflate(R.layout.view_mining_game_steal_anim, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

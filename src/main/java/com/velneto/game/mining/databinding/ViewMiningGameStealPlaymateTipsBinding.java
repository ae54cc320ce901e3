/*
 * Binds the image and the tips TextView of the steal-playmate tips layout. bind resolves
 * playmateImageId and then playmateTextId below the root, and throws NullPointerException with the
 * resource name of the first one that is missing. inflate requires a parent, adds the layout's
 * views to it and binds the parent itself.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewMiningGameStealPlaymateTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipsStealPlaymate;

  public ViewMiningGameStealPlaymateTipsBinding(@NonNull View rootView,
      @NonNull ImageView imageView, @NonNull TextView tipsStealPlaymate) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tipsStealPlaymate = tipsStealPlaymate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameStealPlaymateTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.playmateImageId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playmateTextId;
      TextView tipsStealPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (tipsStealPlaymate == null) {
        break missingId;
      }

      return new ViewMiningGameStealPlaymateTipsBinding(rootView, imageView, tipsStealPlaymate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMiningGameStealPlaymateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so the return value is ignored and parent
    // is searched for the two ids.
    inflater.inflate(R.layout.view_mining_game_steal_playmate_tips, parent);
    return bind(parent);
  }
}

/*
 * Wraps one play-list row whose root is a ConstraintLayout holding a shaped game logo, a hot label
 * image and a game name text, each kept as a final field. inflate builds the view tree from
 * item_more_play_list, optionally adds it to a parent, then passes the root to bind. bind looks
 * each child up by ID in a fixed order and either constructs the binding or throws, naming the
 * first ID it failed to find.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.business.moment.R;

public final class ItemMorePlayListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView gameLogo;

  @NonNull
  public final ImageView hotLabel;

  @NonNull
  public final TextView gameName;

  public ItemMorePlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView gameLogo, @NonNull ImageView hotLabel,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameLogo = gameLogo;
    this.hotLabel = hotLabel;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemMorePlayListBinding} by a standard LayoutInflater instance
   * @param inflater the LayoutInflater instance
   * @param parent the parent the layout is added to when attachToParent is true; must not be null then.
   * @param attachToParent true if layout will be attached to the parent, false otherwise.
   */
  @NonNull
  public static ItemMorePlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root rather than the parent, so
    // bind searches the right tree; a non-null parent still supplies layout params, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_more_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePlayListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // exception below reports exactly which view was absent.
    missingId: {
      id = R.id.iv_game_logo;
      ShapeableImageView gameLogo = rootView.findViewById(id);
      if (gameLogo == null) {
        break missingId;
      }

      id = R.id.iv_hot_label;
      ImageView hotLabel = rootView.findViewById(id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // The cast requires the row's top-level view to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ItemMorePlayListBinding((ConstraintLayout) rootView, gameLogo, hotLabel, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

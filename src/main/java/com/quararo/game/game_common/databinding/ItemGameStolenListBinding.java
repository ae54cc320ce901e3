/*
 * Binds one row of the stolen list, an icon and two text views under a ConstraintLayout root,
 * built from LayoutIds.itemStolenListId. inflate creates the row and bind checks the three
 * children in turn. If one is missing, bind throws a NullPointerException naming the first missing
 * id; otherwise it returns a binding that holds all three.
 */
package com.quararo.game.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ItemGameStolenListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The parameters run icon, name, time, the same order bind uses when it constructs the row.
   */
  public ItemGameStolenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStolenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row take its layout params from the list without
    // being added to it here.
    View root = inflater.inflate(LayoutIds.itemStolenListId, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStolenListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its resource name can be reported.
    int id;
    // For example, if nameText is absent, id holds ViewIds.nameTextId at the break, and the
    // message names that resource even though the icon was found.
    missingId: {
      id = ViewIds.itemIconId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.itemTimeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new ItemGameStolenListBinding((ConstraintLayout) rootView, iconImage, nameText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog built from LayoutIds.dialogGardenHourseKeeperId. inflate creates the tree and
 * calls bind, which resolves four required children by ViewIds constants. Only when all four exist
 * does bind construct the binding; otherwise it throws a NullPointerException naming the first
 * missing one. The constructor also looks up tvGet by itself through res.R.id, a view that bind
 * never checks.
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

public final class DialogGameGardenHourseKeeperBinding implements ViewBinding {
  @NonNull
  public final android.widget.TextView tvGet;
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run icon, content, title, description, which is not field order; bind relies on
   * this order, so the two must change together.
   */
  public DialogGameGardenHourseKeeperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    // findViewById on the root searches the root and its whole subtree, unlike the child-only
    // lookups in bind.
    this.tvGet = rootView.findViewById(res.R.id.tvGet);
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGardenHourseKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params; if attachToParent is true and parent
    // is null, addView throws before bind runs.
    View root = inflater.inflate(LayoutIds.dialogGardenHourseKeeperId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGardenHourseKeeperBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its resource name can be reported.
    int id;
    // The lookups run icon, container, text, description; if two children are missing, the earlier
    // one in this order is the one reported.
    missingId: {
      id = ViewIds.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.containerId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.textId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.gardenDescId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even after
      // every child was found.
      return new DialogGameGardenHourseKeeperBinding((ConstraintLayout) rootView, iconImage,
          contentLayout, titleText, descText);
    }
    // Only a break reaches this line, with id still set to the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated guide dialog layout: bind looks up the hand animation, close and accept views
 * by id under the root and keeps them as fields, and both inflate overloads end in bind. A binding
 * is built only when all three children are found. The first one missing stops the lookup and is
 * reported by its resource name.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/dialog_miner_level_up_guide_to_family_room.xml. */
public final class DialogMinerLevelUpGuideToFamilyRoomBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGARecycledImageView svgaHand;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView ivAccept;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private DialogMinerLevelUpGuideToFamilyRoomBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.daltavia.core.uikit.view.UiKitSVGARecycledImageView svgaHand, @NonNull android.widget.ImageView ivClose, @NonNull com.daltavia.core.uikit.view.UiKitSVGAImageView ivAccept) {
    this.rootView = rootView;
    this.svgaHand = svgaHand;
    this.ivClose = ivClose;
    this.ivAccept = ivAccept;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only lends its layout
    // params; the root is added by hand below.
    View root = inflater.inflate(R.layout.dialog_miner_level_up_guide_to_family_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; the
    // lookup order is svgaHand, ivClose, ivAccept.
    missingId: {
      id = R.id.svgaHand;
      com.daltavia.core.uikit.view.UiKitSVGARecycledImageView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }
      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivAccept;
      com.daltavia.core.uikit.view.UiKitSVGAImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException here.
      return new DialogMinerLevelUpGuideToFamilyRoomBinding((android.widget.FrameLayout) rootView, svgaHand, ivClose, ivAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

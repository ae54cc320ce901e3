/*
 * Holds typed references to the mining game dialog's views: bind searches the root for six
 * children by id, in a fixed order, and builds the binding only when all are present. Both inflate
 * overloads funnel into bind, so callers either inflate fresh or bind a view they already have.
 * The root FrameLayout is exposed twice, through getRoot and the layoutRoot field, and both give
 * the same object.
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

/** View binding of layout/dialog_mining_game.xml. */
public final class DialogMiningGameBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /** The root of the dialog's layout. */
  @NonNull
  public final android.widget.FrameLayout layoutRoot;

  @NonNull
  public final android.view.View dismissView;

  @NonNull
  public final android.widget.FrameLayout componentContainer;

  @NonNull
  public final com.velneto.game.mining.view.GardenGameTopViewInDialog topView;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView mineralFlyView;

  @NonNull
  public final com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView;

  /**
   * rootView is stored in both rootView and layoutRoot, and both are final, so the two fields can
   * never differ.
   */
  private DialogMiningGameBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View dismissView, @NonNull android.widget.FrameLayout componentContainer, @NonNull com.velneto.game.mining.view.GardenGameTopViewInDialog topView, @NonNull android.widget.ImageView closeButton, @NonNull com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView mineralFlyView, @NonNull com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView) {
    this.rootView = rootView;
    this.layoutRoot = rootView;
    this.dismissView = dismissView;
    this.componentContainer = componentContainer;
    this.topView = topView;
    this.closeButton = closeButton;
    this.mineralFlyView = mineralFlyView;
    this.redPackageFlyView = redPackageFlyView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root itself when asked; the parent still supplies layout
    // params for the root during inflation.
    View root = inflater.inflate(R.layout.dialog_mining_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningGameBinding bind(@NonNull View rootView) {
    int id;
    // Each found child is checked before the next lookup, and id keeps the last id tried. For
    // example, a layout lacking closeButton fails with that id after dismissView,
    // componentContainer and topView were found.
    missingId: {
      id = R.id.dismissView;
      android.view.View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }
      id = R.id.componentContainer;
      android.widget.FrameLayout componentContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentContainer == null) {
        break missingId;
      }
      id = R.id.topView;
      com.velneto.game.mining.view.GardenGameTopViewInDialog topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.mineralFlyView;
      com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView mineralFlyView = ViewBindings.findChildViewById(rootView, id);
      if (mineralFlyView == null) {
        break missingId;
      }
      id = R.id.redPackageFlyView;
      com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView = ViewBindings.findChildViewById(rootView, id);
      if (redPackageFlyView == null) {
        break missingId;
      }
      return new DialogMiningGameBinding((android.widget.FrameLayout) rootView, dismissView, componentContainer, topView, closeButton, mineralFlyView, redPackageFlyView);
    }
    // The missing view is reported as a NullPointerException carrying its resource name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

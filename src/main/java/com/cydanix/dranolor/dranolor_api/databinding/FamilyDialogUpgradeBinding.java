/*
 * Binds the upgrade dialog layout to typed references: an icon, a ShapeableImageView badge,
 * progress and reward LinearLayouts, current and next level texts, an experience text, an upgrade
 * button and a FamilyLevelView. inflate creates the view tree and hands its root to bind. bind
 * casts the root, then looks up nine children in a fixed order and throws with the resource name
 * of the first one absent. Only when every lookup succeeds does it call the constructor, and the
 * binding keeps no state beyond these final references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.family.view.FamilyLevelView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView currentLevelText;

  @NonNull
  public final TextView nextLevelText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final StateTextView upgradeButton;

  @NonNull
  public final FamilyLevelView levelView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Eleven positional parameters; currentLevelText, nextLevelText and expText share a type, so a
   * swapped argument in bind would compile and bind the wrong view.
   */
  public FamilyDialogUpgradeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView iconImage,
      @NonNull ShapeableImageView badgeImage, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout rewardLayout, @NonNull TextView currentLevelText,
      @NonNull TextView nextLevelText, @NonNull TextView expText,
      @NonNull StateTextView upgradeButton, @NonNull FamilyLevelView levelView) {
    this.root = root;
    this.container = container;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.progressLayout = progressLayout;
    this.rewardLayout = rewardLayout;
    this.currentLevelText = currentLevelText;
    this.nextLevelText = nextLevelText;
    this.expText = expText;
    this.upgradeButton = upgradeButton;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching is left to the next step.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogUpgradeLayout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return FamilyDialogUpgradeBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
      // and no resource name is given.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.imageId;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.badgeImageId;
      ShapeableImageView badgeImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.progressLayoutId;
      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.rewardLayoutId;
      LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      // Example of ordering: if both level texts are missing, currentLevelTextId is reported
      // because its lookup runs first.
      id = DranoLorApiConstants.currentLevelTextId;
      TextView currentLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nextLevelTextId;
      TextView nextLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLevelText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.expTextId;
      TextView expText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionButtonId;
      StateTextView upgradeButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nine children were found.
      id = DranoLorApiConstants.levelViewId;
      FamilyLevelView levelView = (FamilyLevelView) ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // container and root both receive rootView.
      return new FamilyDialogUpgradeBinding((ConstraintLayout) rootView, container, iconImage,
          badgeImage, progressLayout, rewardLayout, currentLevelText, nextLevelText, expText,
          upgradeButton, levelView);
    }
    // Builds the message from the resource name of the id that failed and throws before any
    // binding exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the receive-callback dialog layout to an avatar view and to name, level, money and time
 * texts. inflate inflates the layout without attaching it, adds it to parent if asked, then calls
 * bind. bind casts the root, finds the five children in order and throws with the resource name of
 * the first one absent. Nothing besides these final view references is kept.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class FamilyDialogReceiveCallbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout root;

  public FamilyDialogReceiveCallbackBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull UiKitAvatarView avatarView,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView moneyText,
      @NonNull TextView timeText) {
    // Assigns what bind found, with no checks of its own.
    this.root = root;
    this.container = container;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.moneyText = moneyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogReceiveCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens below.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogReceiveCallbackLayout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return FamilyDialogReceiveCallbackBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogReceiveCallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a ConstraintLayout fails here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.avatarViewId;
      UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Lookups run in field order, and the first that returns null ends the block.
      id = DranoLorApiConstants.nameTextId;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.levelTextId;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.moneyTextId;
      TextView moneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.timeTextId;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Every lookup succeeded; container and root are the same rootView.
      return new FamilyDialogReceiveCallbackBinding((ConstraintLayout) rootView, container,
          avatarView, nameText, levelText, moneyText, timeText);
    }
    // The message names only the first missing view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

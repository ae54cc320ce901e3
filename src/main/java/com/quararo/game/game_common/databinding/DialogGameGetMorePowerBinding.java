/*
 * Binds the dialog built from LayoutIds.dialogGetMorePowerId, which has two images, a container
 * and four text views. inflate builds the tree and calls bind. bind resolves each child by a
 * ViewIds constant and constructs the binding only when all seven exist; otherwise it throws a
 * NullPointerException naming the missing id. The constructor does no lookups of its own, so every
 * field comes straight from its arguments.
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

public final class DialogGameGetMorePowerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  /**
   * This field is bound from ViewIds.containerId, so look for that id, not this name, when tracing
   * it in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutBox;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView powerImage;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run icon, power image, box, button text, description, price, title, which is
   * not field order; bind passes them in this exact order.
   */
  public DialogGameGetMorePowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView powerImage,
      @NonNull ConstraintLayout layoutBox, @NonNull TextView buttonText,
      @NonNull TextView descText, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.descText = descText;
    this.iconImage = iconImage;
    this.layoutBox = layoutBox;
    this.priceText = priceText;
    this.powerImage = powerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGetMorePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialogGetMorePowerId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing after an attach, bind throws while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGameGetMorePowerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its resource name can be reported.
    int id;
    // The order of lookups decides which id is reported: with both powerImage and priceText
    // absent, id holds ViewIds.powerImageId when the block is left.
    missingId: {
      id = ViewIds.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.powerImageId;
      ImageView powerImage = ViewBindings.findChildViewById(rootView, id);
      if (powerImage == null) {
        break missingId;
      }

      id = ViewIds.containerId;
      ConstraintLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = ViewIds.buttonTextId;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.descTextId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.priceTextId;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The title uses ViewIds.powerTitleId, so it is found under that id and not a shared title
      // id.
      id = ViewIds.powerTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all seven
      // lookups succeed.
      return new DialogGameGetMorePowerBinding((ConstraintLayout) rootView, iconImage, powerImage,
          layoutBox, buttonText, descText, priceText, titleText);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

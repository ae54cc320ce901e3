/*
 * Holds typed references to the views of one list item, a seven-child row under a ConstraintLayout
 * root. The static bind call finds each child by id, in a fixed order. It returns a binding only
 * when all seven exist. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class BuyRoseDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView descText;

  /**
   * The fields keep the order of the constructor parameters. bind must pass priceText second and
   * itemLayout fourth, because the types alone would let two TextViews or two layouts swap
   * silently.
   */
  public BuyRoseDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull TextView descText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a failed one leaves its id behind. For example, if name,
    // price, count, item layout and icon are found but badge_image is not, the break exits here
    // with id equal to R.id.badge_image.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The field is priceText but the id is rose_price_text. The layout XML must use that id, or
      // the lookup fails.
      id = R.id.rose_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The layout is likewise looked up as rose_item_layout, not item_layout.
      id = R.id.rose_item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so binding any other root type
      // throws ClassCastException.
      return new BuyRoseDialogItemBinding((ConstraintLayout) rootView, nameText, priceText,
          countText, itemLayout, iconImage, badgeImage, descText);
    }
    // getResourceName turns the stored id into its full resource name, ending in something like
    // "id/badge_image", which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

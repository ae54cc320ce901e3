/*
 * Holds typed references to the views of one payment-method row. The static bind call looks up
 * five children of an already inflated root by id, in a fixed order. It builds the binding only if
 * every child is found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class BuyMethodDialogItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  /**
   * All six references are final and non-null once constructed, so callers can use them without
   * null checks.
   */
  public BuyMethodDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView payIcon,
      @NonNull ImageView checkIcon, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout itemLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.payIcon = payIcon;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMethodDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a lookup fails, the break jumps past the
    // return with id still holding the failed id, so the message below names it.
    missingId: {
      id = R.id.pay_icon;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no match is found.
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The field is itemLayout, but the view id is method_item_layout, so search the layout for
      // that id.
      id = R.id.method_item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast unchecked. Binding a root that is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new BuyMethodDialogItemBinding((RelativeLayout) rootView, payIcon, checkIcon,
          arrowIcon, itemLayout, titleText);
    }
    // getResourceName gives the package, type and entry of the id, so a missing check_icon reports
    // its full name, ending in "id/check_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

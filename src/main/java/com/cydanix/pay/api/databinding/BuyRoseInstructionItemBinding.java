/*
 * Wraps one instruction list item, whose root is a FrameLayout holding a single TextView. Only
 * bind is offered, so the item layout must be inflated elsewhere and then passed in.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class BuyRoseInstructionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  public BuyRoseInstructionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseInstructionItemBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails with ClassCastException before any lookup
    // runs.
    FrameLayout rootView_ = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.instructionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so those two fields refer to the same
      // object.
      return new BuyRoseInstructionItemBinding(rootView_, rootView_, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

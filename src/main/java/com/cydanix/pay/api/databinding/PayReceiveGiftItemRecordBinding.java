/*
 * Binds a gift record row with amount, gift name and time texts, and keeps the root
 * ConstraintLayout in two fields. bind casts the root first, then looks up three ids in order. It
 * returns a holder when all are present and otherwise throws with the missing id's resource name.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PayReceiveGiftItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView time;

  /**
   * rootView and layout receive the same object from bind.
   */
  public PayReceiveGiftItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView amount, @NonNull TextView giftName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.giftName = giftName;
    this.layout = layout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayReceiveGiftItemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup makes a root of the wrong type fail with ClassCastException
      // before any child is searched; id is not yet set, but this path does not reach the message
      // code.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // layout is passed for both root arguments, which is why the two fields refer to the same
      // view.
      return new PayReceiveGiftItemRecordBinding(layout, layout, amount, giftName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if giftName is absent, the search stops there, so time is never looked up and
    // the message names R.id.giftName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

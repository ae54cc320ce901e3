/*
 * Binds a sent-gift record row: amount, gift name, time and status texts, with the root
 * ConstraintLayout stored twice. bind casts the root, then finds four ids in order. It throws on
 * the first one with no child and otherwise returns a holder whose final fields keep the found
 * views.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PaySendGiftItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Takes time before status, the same order bind looks them up in; both are TextView, so swapping
   * them compiles silently.
   */
  public PaySendGiftItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView amount, @NonNull TextView giftName,
      @NonNull TextView time, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.giftName = giftName;
    this.layout = layout;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySendGiftItemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup.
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

      // status is the last view checked, so a row missing only this view still fails the whole
      // bind.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The same layout object fills both rootView and layout.
      return new PaySendGiftItemRecordBinding(layout, layout, amount, giftName, time, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the id of the first lookup that returned null; later ids were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

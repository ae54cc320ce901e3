/*
 * Binds the three text views of a transaction row layout that has no icon. inflate builds the tree
 * and passes its root to bind, which casts it and finds the title, time and amount views by id.
 * bind returns them in a holder of final fields, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PiggyTransactionItemRecordNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  public PiggyTransactionItemRecordNewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView amountText) {
    // Here each parameter goes to the field of its own name. bind passes the same layout for both,
    // so root and rootView are one object.
    this.root = root;
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PiggyTransactionItemRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root rather than parent, which bind needs, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.piggy_transaction_item_record_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiggyTransactionItemRecordNewBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a ConstraintLayout fails with
    // ClassCastException before any child view is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run title, time, amount. If titleText is found but timeText is absent, the break
    // leaves id set to R.id.timeTextId and the message names that view.
    missingId: {
      id = R.id.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.amountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new PiggyTransactionItemRecordNewBinding(root, root, titleText, timeText, amountText);
    }
    // Resolving the id to its resource name makes the exception say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one transaction row layout. inflate builds the view tree and hands its root
 * to bind. bind looks up the icon and the three text views by id and stores them, with the root,
 * in final fields, so callers read the fields instead of searching the tree again. If any of these
 * views is absent, bind throws a NullPointerException that names the first id it could not find,
 * so the failure shows up at bind time rather than at first use.
 */
package com.cydanix.pay.api.databinding;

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


public final class PiggyTransactionItemRecordBinding implements ViewBinding {
  /**
   * bind passes the same cast root view for both constructor arguments, so root and rootView refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  public PiggyTransactionItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView amountText) {
    // Fields take the parameters crosswise: the argument named rootView lands in root, which
    // getRoot returns, and the one named root lands in rootView.
    this.root = rootView;
    this.leadingIcon = leadingIcon;
    this.rootView = root;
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
  public static PiggyTransactionItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets parent supply the root's layout params, and it returns the
    // row's own root rather than parent, which is the view bind has to receive.
    View root = inflater.inflate(R.layout.piggy_transaction_item_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiggyTransactionItemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves exactly the failing id. For example,
    // if the icon is found but titleText is not, id holds R.id.titleTextId at the throw.
    missingId: {
      id = R.id.leadingIconId;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout. It runs
      // only after the icon was found, so a missing icon is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // Reached only when all four lookups succeeded.
      return new PiggyTransactionItemRecordBinding((ConstraintLayout) rootView, leadingIcon, root,
          titleText, timeText, amountText);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

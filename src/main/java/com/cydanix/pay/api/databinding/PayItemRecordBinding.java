/*
 * Binds a record row: two text views for label and value, an amount text, and the root
 * ConstraintLayout, which is stored twice. bind looks up three ids, with the root cast placed
 * between the second and third lookups. A missing child stops the lookup and throws with its id's
 * name.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;

public final class PayItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * bind passes the same root object as both rootView and layout, so the two fields always refer
   * to one view.
   */
  public PayItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView value, @NonNull ConstraintLayout layout, @NonNull TextView amount) {
    this.rootView = rootView;
    this.amount = amount;
    this.layout = layout;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recordLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The value field comes from the child with IdResources.title.
      id = IdResources.title;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException after label and value were found but before recordAmount is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recordAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new PayItemRecordBinding(layout, label, value, layout, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

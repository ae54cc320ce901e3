/*
 * Binds a row whose root is a ConstraintLayout and which holds a label, an icon, a value text and
 * a check image. bind fills these from four ids in order. It fails on the first id that has no
 * child and reports that id's resource name; otherwise it returns a holder whose final fields keep
 * the found views.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;

public final class PayItemMethodRoseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Takes the views in lookup order (label, icon, value, check), which is the order bind uses.
   */
  public PayItemMethodRoseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView icon, @NonNull TextView value, @NonNull ImageView check) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.value = value;
    this.check = check;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemMethodRoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The value field is taken from the child with IdResources.title, not from an id named
      // value.
      id = IdResources.title;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Casting rootView means a root that is not a ConstraintLayout throws ClassCastException
      // after all four lookups succeed.
      return new PayItemMethodRoseBinding((ConstraintLayout) rootView, label, icon, value, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the check image is absent, id still holds R.id.check here, so the
    // message ends with that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

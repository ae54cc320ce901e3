/*
 * Binds the views of a row whose root is a ConstraintLayout: a divider, two images, a text label
 * and a StateTextView. bind resolves five ids in order and stops at the first one that has no
 * matching child, throwing with that id's resource name. On success the holder keeps the root and
 * every child in final fields.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import resources.IdResources;

public final class PayItemMethodRose3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final StateTextView state;

  /**
   * The parameter order (divider, icon, arrow, label, state) differs from the field order; bind
   * passes the views in this parameter order, and any other caller must follow it too.
   */
  public PayItemMethodRose3Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ImageView arrow, @NonNull TextView label,
      @NonNull StateTextView state) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemMethodRose3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = IdResources.title;
      // label is filled from the child with IdResources.title, and state from the child with
      // R.id.value, so code that reads these fields gets the views with those ids.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      // A child with R.id.value that is not a StateTextView throws ClassCastException here.
      StateTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException only after all five children were found.
      return new PayItemMethodRose3Binding((ConstraintLayout) rootView, divider, icon, arrow, label,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

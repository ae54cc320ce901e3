/*
 * Holds typed references to the views of one item layout whose root is a ConstraintLayout: an
 * image, a StateLinearLayout and two text views. bind looks up each child by id in a fixed order.
 * It returns a new holder once all four are found, and otherwise throws an exception that names
 * the first id it could not find. The fields are final and set once by the constructor, so a
 * holder keeps the views it was bound from.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import resources.IdResources;

public final class PayItemMethodRose2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public PayItemMethodRose2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull StateLinearLayout stateLayout, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.stateLayout = stateLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemMethodRose2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labelled block it still
    // holds the id whose lookup returned null.
    int id;
    missingId: {
      id = IdResources.icon;
      // findChildViewById is generic, so a child with this id but another view class throws
      // ClassCastException on assignment rather than reaching the null check.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new PayItemMethodRose2Binding((ConstraintLayout) rootView, image, stateLayout, title,
          value);
    }
    // Reached only through a break: getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a single countdown item whose layout is just one TextView, so binding it needs no child
 * lookups.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose root is a single TextView, so rootView and valueText are the same object.
 */
public final class ViewFarmGameCountdownItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView valueText;

  public ViewFarmGameCountdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; this is the only type
    // check the item binding performs.
    TextView valueText = (TextView) rootView;

    return new ViewFarmGameCountdownItemBinding(valueText, valueText);
  }
}

package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose root is a single TextView, so rootView and labelText are the same object.
 */
public final class ViewFarmGameCountdownItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView labelText;

  public ViewFarmGameCountdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownItemBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView labelText = (TextView) rootView;

    return new ViewFarmGameCountdownItemBinding(labelText, labelText);
  }
}

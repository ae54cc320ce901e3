/*
 * Holds a CardView as the root of a view binding, and getRoot returns whatever has been assigned
 * to the public, non-final root field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DranoLorFloatViewBinding implements ViewBinding {
  @NonNull
  public CardView root;

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}

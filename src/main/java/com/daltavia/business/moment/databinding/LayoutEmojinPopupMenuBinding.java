/*
 * Exposes a CardView root through ViewBinding; getRoot simply returns the public field's current
 * value.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmojinPopupMenuBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

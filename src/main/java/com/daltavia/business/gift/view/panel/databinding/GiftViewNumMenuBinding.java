/*
 * Presents a StateLinearLayout root through ViewBinding; getRoot performs no lookup or check and
 * returns the public field unchanged.
 */
package com.daltavia.business.gift.view.panel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class GiftViewNumMenuBinding implements ViewBinding {
  @NonNull
  public StateLinearLayout rootView;

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }
}

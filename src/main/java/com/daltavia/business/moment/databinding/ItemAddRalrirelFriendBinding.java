/*
 * Holds one FrameLayout root for ViewBinding; getRoot returns the public, non-final field exactly
 * as last assigned.
 */
package com.daltavia.business.moment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAddRalrirelFriendBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

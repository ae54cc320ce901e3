/*
 * Presents one LinearLayout root for ViewBinding; getRoot returns the public, non-final field
 * exactly as last assigned, without checks.
 */
package com.daltavia.business.moment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentDetailEmptyViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

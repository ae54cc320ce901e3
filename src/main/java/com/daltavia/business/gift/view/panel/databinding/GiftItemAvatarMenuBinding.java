/*
 * Wraps a single RelativeLayout root for ViewBinding; getRoot hands back the public field as is,
 * so it reflects the latest assignment.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GiftItemAvatarMenuBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

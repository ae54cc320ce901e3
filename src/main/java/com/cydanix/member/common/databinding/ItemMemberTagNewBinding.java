/*
 * Holds a StateLinearLayout as the root of a member tag item and returns that field from getRoot.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class ItemMemberTagNewBinding implements ViewBinding {
  @NonNull
  public StateLinearLayout rootView;

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

}

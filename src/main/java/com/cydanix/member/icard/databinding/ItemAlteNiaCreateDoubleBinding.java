/*
 * Holds the root LinearLayout of a double item layout and returns that field from getRoot.
 */
package com.cydanix.member.icard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateDoubleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}

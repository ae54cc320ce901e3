/*
 * Holds the root LinearLayout of an edit item layout and returns it from getRoot.
 */
package com.cydanix.member.icard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateEditBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}

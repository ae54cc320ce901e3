/*
 * Holds the root RelativeLayout of an album item layout and returns that field from getRoot.
 */
package com.cydanix.member.icard.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateAlubmBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}

/*
 * Holds the root FrameLayout of an album add item and returns it unchanged from getRoot.
 */
package com.cydanix.member.icard.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlteNiaCreateAlubmAddBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}

/*
 * Holds a single TextView that is the whole root of a dialog tag item, returned by getRoot.
 */
package com.cydanix.member.icard.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogItemIcardTagBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}

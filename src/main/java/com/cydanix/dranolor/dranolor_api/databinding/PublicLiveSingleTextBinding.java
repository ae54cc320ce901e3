/*
 * Binds with a TextView as its root. getRoot returns the current value of the public, non-final
 * root field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveSingleTextBinding implements ViewBinding {
  @NonNull
  public TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}

/*
 * Presents a ConstraintLayout as the root of a view binding. getRoot returns whatever the mutable
 * public rootLayout field holds, which is null until something assigns it.
 */
package com.cydanix.member.icard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ICardItemTagBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}

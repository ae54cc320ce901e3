/*
 * Implements ViewBinding by handing back the ConstraintLayout held in the public rootLayout field
 * as the root view.
 */
package com.cydanix.member.info.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRemoveCpReasonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}

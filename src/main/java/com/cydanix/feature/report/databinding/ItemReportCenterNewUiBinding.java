/*
 * Gives ViewBinding a ConstraintLayout root stored in the public rootView, which callers must set
 * because the class neither inflates nor binds views.
 */
package com.cydanix.feature.report.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemReportCenterNewUiBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

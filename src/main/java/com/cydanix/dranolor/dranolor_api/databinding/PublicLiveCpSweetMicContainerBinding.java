package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always throws; the class offers no inflate or bind.
 */
public final class PublicLiveCpSweetMicContainerBinding implements ViewBinding {
  // No root view is bound by this class.
  @Override
  @NonNull
  public View getRoot() {
    throw new UnsupportedOperationException();
  }
}

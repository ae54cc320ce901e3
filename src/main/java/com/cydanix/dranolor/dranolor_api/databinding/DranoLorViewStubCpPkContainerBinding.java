/*
 * Types the ViewBinding root as PublicLiveCpPkView, so call sites need no cast; callers must
 * assign rootView, since nothing here inflates it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpPkView;

public final class DranoLorViewStubCpPkContainerBinding implements ViewBinding {
  @NonNull
  public PublicLiveCpPkView rootView;

  @Override
  @NonNull
  public PublicLiveCpPkView getRoot() {
    return rootView;
  }
}

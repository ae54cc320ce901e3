/*
 * Returns a PublicLiveFleetMicContainer as the ViewBinding root, typed so callers skip a cast; the
 * root is only what callers assign to rootView.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetMicContainer;

public final class DranoLorViewStubFleetMicContainerBinding implements ViewBinding {
  @NonNull
  public PublicLiveFleetMicContainer rootView;

  @Override
  @NonNull
  public PublicLiveFleetMicContainer getRoot() {
    return rootView;
  }
}

/*
 * Binds a PublicLiveKtvMicContainer as its own ViewBinding root; there is no inflate or bind
 * method, so callers set rootView before getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer;

public final class DranoLorViewStubKtvMicContainerBinding implements ViewBinding {
  @NonNull
  public PublicLiveKtvMicContainer rootView;

  @Override
  @NonNull
  public PublicLiveKtvMicContainer getRoot() {
    return rootView;
  }
}

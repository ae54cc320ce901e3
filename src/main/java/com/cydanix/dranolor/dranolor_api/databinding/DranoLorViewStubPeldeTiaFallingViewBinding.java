package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaFallingView;

/**
 * The root itself is a PublicLivePeldeTiaFallingView, so getRoot is typed to it and callers need
 * no cast. It returns null until rootView is assigned by a caller.
 */
public final class DranoLorViewStubPeldeTiaFallingViewBinding implements ViewBinding {
  @NonNull
  public PublicLivePeldeTiaFallingView rootView;

  @Override
  @NonNull
  public PublicLivePeldeTiaFallingView getRoot() {
    return rootView;
  }
}

/*
 * Holds only a root view with no child references. With no bind or inflate, it is built directly
 * from a view the caller has already inflated.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DranoLorViewStubPublicLiveMicCpSweetBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   public DranoLorViewStubPublicLiveMicCpSweetBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}

/*
 * Wraps an already created view as the root of a ViewBinding. There is no bind or inflate, so
 * callers must supply that view themselves.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupCpTelroZoModeMenuBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PopupCpTelroZoModeMenuBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Implements `ViewBinding` with no views or factory methods; `getRoot` throws
 * `NullPointerException` with the message `rootView` on every call.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EchoPartyBannerItemBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        throw new NullPointerException("rootView");
    }
}

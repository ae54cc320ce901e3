/*
 * Exposes a LinearLayout stored in a public, non-final field as the ViewBinding root, returned
 * unchanged by getRoot without any lookup.
 */
package com.cydanix.media.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSeekBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

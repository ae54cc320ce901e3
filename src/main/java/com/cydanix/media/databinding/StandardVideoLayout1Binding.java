/*
 * Exposes an RCRelativeLayout, held in a public, non-final field, as the ViewBinding root; getRoot
 * returns that field's present value without checks.
 */
package com.cydanix.media.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydanix.view.RCRelativeLayout;

public final class StandardVideoLayout1Binding implements ViewBinding {

    @NonNull
    public RCRelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RCRelativeLayout getRoot() {
        return this.rootView;
    }
}

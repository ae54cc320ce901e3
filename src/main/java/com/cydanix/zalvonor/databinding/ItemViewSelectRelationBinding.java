/*
 * Exposes a FrameLayout kept in a public, non-final field as the ViewBinding root; getRoot returns
 * that field's current value with no lookup.
 */
package com.cydanix.zalvonor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewSelectRelationBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

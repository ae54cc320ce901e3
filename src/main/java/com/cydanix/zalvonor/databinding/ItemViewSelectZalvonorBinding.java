/*
 * Wraps a FrameLayout stored in a public, non-final field as the ViewBinding root; getRoot returns
 * that field unchanged, performing no view search.
 */
package com.cydanix.zalvonor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewSelectZalvonorBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Provides a FrameLayout as the ViewBinding root; getRoot returns the public rootView field
 * exactly as it was last assigned.
 */
package com.daltavia.business.moment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentItemTopRecomMatchBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

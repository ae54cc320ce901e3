/*
 * Wraps a RelativeLayout as a ViewBinding, keeping it in a public non-final rootView field that
 * getRoot returns unchanged.
 */
package com.daltavia.business.moment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentActivityFriendBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a StateLinearLayout from the UI kit as the ViewBinding root; getRoot returns the public
 * rootView field, which keeps that narrower type rather than a plain View.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MomentShareTagBinding implements ViewBinding {
    @NonNull
    public StateLinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateLinearLayout getRoot() {
        return this.rootView;
    }
}

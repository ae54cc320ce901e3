/*
 * Exposes a RelativeLayout root via ViewBinding, holding it only in the public rootView field,
 * which getRoot returns as is whenever it is called.
 */
package com.daltavia.business.moment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentActivityMemberMomentBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

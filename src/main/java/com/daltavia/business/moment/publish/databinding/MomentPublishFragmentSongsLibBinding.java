/*
 * Wraps a LinearLayout root as a ViewBinding, storing it only in the public rootView field that
 * getRoot returns.
 */
package com.daltavia.business.moment.publish.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentPublishFragmentSongsLibBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Holds a LinearLayout as the ViewBinding root; getRoot returns the public rootView field, which
 * any holder of the binding may overwrite.
 */
package com.daltavia.business.moment.publish.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CreateMomentNearTopicViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

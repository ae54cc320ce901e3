/*
 * Keeps a FrameLayout root and returns it unchanged from getRoot, the only method ViewBinding
 * declares.
 */
package com.daltavia.business.moment.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentItemViewTopicBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Uses a StateConstraintLayout from the uikit package as its root and returns it from getRoot to
 * satisfy ViewBinding.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class MomentRecentMoodViewBinding implements ViewBinding {
    @NonNull
    public StateConstraintLayout rootView;

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Serves a ConstraintLayout as the ViewBinding root, held in a public rootView field that getRoot
 * returns without lookup, copying or any other processing.
 */
package com.daltavia.business.moment.publish.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MomentPublishDialogSoundEffectsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Carries a ConstraintLayout root for this dialog binding and returns that same field from
 * getRoot, as ViewBinding requires.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MomentMaybeAcquaintedTipDialogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

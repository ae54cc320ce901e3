/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns the rootView field, which
 * callers may reassign directly because it is public and non-final.
 */
package com.cydanix.member.ttcard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TtCardDialogDetailBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Serves a ConstraintLayout as the ViewBinding root; getRoot returns the mutable rootView field
 * unchanged, so it is null until assigned.
 */
package com.cydanix.feature.report.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomTextHintBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

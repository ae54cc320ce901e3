/*
 * Serves a RelativeLayout as the ViewBinding root; getRoot returns the mutable rootView field as
 * is, so it is null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BindRelationByZalvonorDialogBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

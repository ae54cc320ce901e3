/*
 * Minimal view binding for a new-registration privacy dialog that keeps only the root view and
 * returns it from getRoot.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UikitDialogNewRegisterPrivacyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private UikitDialogNewRegisterPrivacyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

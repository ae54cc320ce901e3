/*
 * Serves a LinearLayout from a public, non-final field as this ViewBinding's root; getRoot simply
 * returns the current field value.
 */
package com.cydanix.media.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVolumeBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

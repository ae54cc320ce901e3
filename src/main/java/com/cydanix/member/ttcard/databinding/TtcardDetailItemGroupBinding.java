/*
 * Holds a LinearLayout as the binding root, and getRoot reads the public rootView field, so it
 * reflects any later assignment.
 */
package com.cydanix.member.ttcard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TtcardDetailItemGroupBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Exposes the tag sub-group item's root as a LinearLayout. getRoot returns the public rootView
 * field, which holds whatever was last assigned to it.
 */
package com.cydanix.member.ttcard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TtcardItemTagSubGroupBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

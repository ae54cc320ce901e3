/*
 * Wraps a single TextView as a ViewBinding, with getRoot simply handing back the view held in the
 * public rootView field.
 */
package com.cydanix.member.ttcard.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTtcardTextTagBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}

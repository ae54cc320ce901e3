/*
 * Exposes this single-tag item's root as a TextView. getRoot returns the public rootView field,
 * which holds whatever was last assigned to it.
 */
package com.cydanix.member.ttcard.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTtcardSingleTagBinding implements ViewBinding {

    @NonNull
    public TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}

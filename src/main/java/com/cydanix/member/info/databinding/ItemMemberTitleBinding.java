/*
 * Exposes this title item's layout root as a ConstraintLayout. getRoot returns the public rootView
 * field, which holds whatever was last assigned to it.
 */
package com.cydanix.member.info.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTitleBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

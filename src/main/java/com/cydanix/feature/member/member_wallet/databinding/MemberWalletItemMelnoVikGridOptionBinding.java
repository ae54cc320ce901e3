/*
 * Holds only the root of one grid-option item, since this binding exposes no child views.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MemberWalletItemMelnoVikGridOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the given root, which getRoot then returns unchanged.
     */
    public MemberWalletItemMelnoVikGridOptionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Exposes this card item's layout root as a CardView. getRoot returns the public rootView field,
 * which holds whatever was last assigned to it.
 */
package com.cydanix.member.ttcard.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTtcardDataBinding implements ViewBinding {

    @NonNull
    public CardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}

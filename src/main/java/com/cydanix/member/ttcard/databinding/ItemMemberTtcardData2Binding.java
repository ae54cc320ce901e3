/*
 * Exposes a CardView through the ViewBinding contract: getRoot returns whatever view is currently
 * stored in the public rootView field.
 */
package com.cydanix.member.ttcard.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberTtcardData2Binding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}

/*
 * Keeps a CardView root for ViewBinding in a public field, and getRoot returns that field's
 * current value unchanged.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MomentItemFriendAddWidgetBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}

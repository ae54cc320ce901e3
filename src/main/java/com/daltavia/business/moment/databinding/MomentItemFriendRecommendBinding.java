/*
 * Exposes a CardView root through getRoot. The field is public and not final, so getRoot returns
 * whatever was last stored in it.
 */
package com.daltavia.business.moment.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MomentItemFriendRecommendBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}

/*
 * Declares the eight views of the backpack gift cell as fields, which a concrete subclass fills
 * when the layout is mapped. inflate goes through the data binding runtime and casts its result to
 * this type. Callers then reach the views through these fields. No binding variables exist, so
 * nothing else is set.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.gift.common.widget.GiftRepeatClickView;
import com.daltavia.business.gift.view.panel.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/** Data binding of gift_item_view_ruck, one cell of the backpack gift list. */
public abstract class GiftItemViewRuckBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout giftRuckLayout;

    @NonNull
    public final ImageView giftRuckImg;

    @NonNull
    public final TextView giftRuckDesc;

    @NonNull
    public final TextView giftRuckExclusiveDesc;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView giftRuckTvExpire;

    @NonNull
    public final GiftRepeatClickView giftRuckRepeatClickView;

    @NonNull
    public final StateConstraintLayout layoutSelectForeground;

    /**
     * obj is the binding component, view is the root, and i is the count of observed fields the
     * base class tracks. GiftItemViewRuckBindingImpl passes 0 for i.
     */
    public GiftItemViewRuckBinding(Object obj, View view, int i, LinearLayout giftRuckLayout,
            ImageView giftRuckImg, TextView giftRuckDesc, TextView giftRuckExclusiveDesc,
            TextView tvGiftCount, TextView giftRuckTvExpire, GiftRepeatClickView giftRuckRepeatClickView,
            StateConstraintLayout layoutSelectForeground) {
        super(obj, view, i);
        this.giftRuckLayout = giftRuckLayout;
        this.giftRuckImg = giftRuckImg;
        this.giftRuckDesc = giftRuckDesc;
        this.giftRuckExclusiveDesc = giftRuckExclusiveDesc;
        this.tvGiftCount = tvGiftCount;
        this.giftRuckTvExpire = giftRuckTvExpire;
        this.giftRuckRepeatClickView = giftRuckRepeatClickView;
        this.layoutSelectForeground = layoutSelectForeground;
    }

    @NonNull
    public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component registered as the default with DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftItemViewRuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates gift_item_view_ruck and creates its binding through the data binding mapper.
        // The cast holds only if that layout maps to a subclass of this type.
        return (GiftItemViewRuckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_item_view_ruck, parent, attachToParent, component);
    }
}

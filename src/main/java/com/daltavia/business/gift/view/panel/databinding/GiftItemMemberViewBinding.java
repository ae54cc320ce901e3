/*
 * Abstract data binding for the gift panel's member item layout, exposing its avatar, host icon
 * and selected-state images as fields. Callers get an instance through inflate, which inflates
 * gift_item_member_view through the data binding runtime. A concrete subclass supplies the three
 * image views found in that layout.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class GiftItemMemberViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final ImageView hostIconIv;
    @NonNull
    public final ImageView selectedIv;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged; the concrete subclass shown passes 0
     * because this layout has no observable fields.
     */
    public GiftItemMemberViewBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, localFieldCount);
        this.avatarIv = imageView;
        this.hostIconIv = imageView2;
        this.selectedIv = imageView3;
    }

    @Deprecated
    @NonNull
    public static GiftItemMemberViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (GiftItemMemberViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gift_item_member_view, viewGroup, attachToParent, obj);
    }

    /**
     * Preferred entry point: it delegates to the four-argument overload with the default component
     * held by DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static GiftItemMemberViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

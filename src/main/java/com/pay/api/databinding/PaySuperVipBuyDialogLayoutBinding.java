/*
 * Declares the typed view fields for the super VIP purchase dialog, along with the inflate entry
 * points that return them. inflateInternal inflates R.layout.pay_super_vip_buy_dialog_layout and
 * yields the concrete binding, which fills these fields through the constructor. Callers then
 * reach each view directly instead of looking it up. Every field is final and is set once, in
 * construction.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pay.api.R;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class PaySuperVipBuyDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAutoRenewal;

    @NonNull
    public final ImageView dailyPriceIcon;

    @NonNull
    public final ImageView payTypeIcon;

    @NonNull
    public final LinearLayout llAutoRenewal;

    /**
     * Holds a RelativeLayout despite the ll prefix, so code that treats this field as a
     * LinearLayout will not compile.
     */
    @NonNull
    public final RelativeLayout llPayType;

    @NonNull
    public final LinearLayout llVipDesDot;

    /**
     * A UikitLoading view, filled from slot 19 (loading_ll) of the concrete binding.
     */
    @NonNull
    public final UikitLoading loading;

    @NonNull
    public final RecyclerView rvVipPrice;

    @NonNull
    public final TextView tvAlipayDes;

    @NonNull
    public final TextView autoRenewalAgreement;

    @NonNull
    public final TextView cancelDes;

    @NonNull
    public final TextView getRight;

    @NonNull
    public final TextView tvNotBuyVip;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvSuperTitle;

    @NonNull
    public final ViewPager vpRightDes;

    /**
     * Parameters are positional, so the subclass must pass views in exactly this order. Neighbours
     * of the same type, such as the run of TextViews, would otherwise land in the wrong fields
     * without any cast error.
     */
    public PaySuperVipBuyDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox autoRenewalBox, ImageView dailyPriceIcon, ImageView payTypeIcon,
        ImageView payTypeArrow, LinearLayout autoRenewalLayout, RelativeLayout payTypeLayout,
        LinearLayout vipDesDotLayout, UikitLoading loading, RecyclerView vipPriceList,
        TextView alipayDes, TextView autoRenewalAgreement, TextView autoRenewalDes,
        TextView cancel, TextView cancelDes, TextView getRight, TextView notBuyVip,
        TextView payType, TextView superTitle, ViewPager rightDesPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAutoRenewal = autoRenewalBox;
        this.dailyPriceIcon = dailyPriceIcon;
        this.payTypeIcon = payTypeIcon;
        this.llAutoRenewal = autoRenewalLayout;
        this.llPayType = payTypeLayout;
        this.llVipDesDot = vipDesDotLayout;
        this.loading = loading;
        this.rvVipPrice = vipPriceList;
        this.tvAlipayDes = alipayDes;
        this.autoRenewalAgreement = autoRenewalAgreement;
        this.cancelDes = cancelDes;
        this.getRight = getRight;
        this.tvNotBuyVip = notBuyVip;
        this.tvPayType = payType;
        this.tvSuperTitle = superTitle;
        this.vpRightDes = rightDesPager;
    }

    @NonNull
    public static PaySuperVipBuyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaySuperVipBuyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. The cast holds because
        // this layout id produces a subclass of this type.
        return (PaySuperVipBuyDialogLayoutBinding)inflateInternal(inflater, R.layout.pay_super_vip_buy_dialog_layout, root, attachToRoot, component);
    }
}

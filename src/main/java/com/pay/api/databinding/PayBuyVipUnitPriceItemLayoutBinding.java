/*
 * Holds typed references to the views of one VIP price option, so callers set texts and
 * backgrounds without looking views up. The object returned by inflate is a concrete subclass made
 * by ViewDataBinding.inflateInternal, which inflates the layout and hands each view to this
 * constructor. Callers normally use the three-argument inflate, which supplies the default binding
 * component.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pay.api.R;

/**
 * Data-binding base for pay_buy_vip_unit_price_item_layout: one price option of the VIP purchase
 * dialogs. rootLayout is the price block (ll_price), whose background marks the selection.
 */
public abstract class PayBuyVipUnitPriceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLengthUnit;

  @NonNull
  public final TextView tvSavePresent;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount goes to ViewDataBinding with the root; the view arguments are stored in final
   * fields, so each binding keeps the same views for its lifetime.
   */
  public PayBuyVipUnitPriceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView tvLength, TextView tvLengthUnit,
      TextView tvSavePresent, TextView tvTotalPrice, TextView tvUnitPrice, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvLength = tvLength;
    this.tvLengthUnit = tvLengthUnit;
    this.tvSavePresent = tvSavePresent;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viewBg = viewBg;
  }

  @NonNull
  public static PayBuyVipUnitPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBuyVipUnitPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding for this layout id; with
    // attachToRoot true the inflated view is also added to root.
    return (PayBuyVipUnitPriceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.pay_buy_vip_unit_price_item_layout, root, attachToRoot, component);
  }
}

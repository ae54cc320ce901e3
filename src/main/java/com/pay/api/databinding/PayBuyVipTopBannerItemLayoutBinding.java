/*
 * Abstract data binding class for the top banner item layout that holds its image view and two
 * text views. The three-argument inflate delegates to the four-argument one with DataBindingUtil's
 * default component. inflateInternal returns the concrete subclass that the registered mapper
 * builds for this layout id, which is why the cast succeeds.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pay.api.R;

public abstract class PayBuyVipTopBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightBanner;

  @NonNull
  public final TextView tvRightDes;

  @NonNull
  public final TextView tvRightName;

  /**
   * Subclasses locate these views in the inflated tree and pass them in, together with the field
   * count for ViewDataBinding.
   */
  public PayBuyVipTopBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRightBanner, TextView tvRightDes, TextView tvRightName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightBanner = ivRightBanner;
    this.tvRightDes = tvRightDes;
    this.tvRightName = tvRightName;
  }

  @NonNull
  public static PayBuyVipTopBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBuyVipTopBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayBuyVipTopBannerItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_buy_vip_top_banner_item_layout, root, attachToRoot, component);
  }
}

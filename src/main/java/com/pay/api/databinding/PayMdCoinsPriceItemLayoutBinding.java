/*
 * Abstract data binding class for the coins price item layout that keeps the root LinearLayout and
 * two text views. Instances are created by inflating that layout through
 * ViewDataBinding.inflateInternal, which returns the subclass the registered mapper builds for
 * this layout id.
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

public abstract class PayMdCoinsPriceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Subclasses locate the views in the inflated tree and pass them here, along with the field
   * count for ViewDataBinding.
   */
  public PayMdCoinsPriceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView tvFirst, TextView tvSecond,
      TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static PayMdCoinsPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayMdCoinsPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper creates the concrete subclass only after the root tag
    // matches this layout.
    return (PayMdCoinsPriceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_md_coins_price_item_layout, root, attachToRoot, component);
  }
}

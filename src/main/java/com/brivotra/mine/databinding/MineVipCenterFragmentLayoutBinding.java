/*
 * Abstract binding for the VIP center fragment layout. It holds seven views of that layout plus
 * the nested binding of an included toolbar, which comes from the cn.com.elradex.mine.common
 * library. A subclass fills every field once through the constructor. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and the short inflate overload only adds
 * the default component. This module's DataBinderMapperImpl builds
 * MineVipCenterFragmentLayoutBindingImpl when the root carries the tag
 * "layout/mine_vip_center_fragment_layout_0".
 */
package com.brivotra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.brivotra.mine.R;

public abstract class MineVipCenterFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout vipDesDot;

  @NonNull
  public final RecyclerView rights;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final TextView memberCancelDes;

  @NonNull
  public final TextView serviceAgreement;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ViewPager vipTypePager;

  /**
   * Each argument is stored as passed; includeToolbar is a binding object, not a View, so callers
   * reach the toolbar's views through it.
   */
  public MineVipCenterFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding includeToolbar, LinearLayout vipDesDot,
      RecyclerView rights, TextView buyVip, TextView memberCancelDes, TextView serviceAgreement,
      TextView rightTitle, ViewPager vipTypePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.vipDesDot = vipDesDot;
    this.rights = rights;
    this.buyVip = buyVip;
    this.memberCancelDes = memberCancelDes;
    this.serviceAgreement = serviceAgreement;
    this.rightTitle = rightTitle;
    this.vipTypePager = vipTypePager;
  }

  @NonNull
  public static MineVipCenterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineVipCenterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here must also be in INTERNAL_LAYOUT_ID_LOOKUP, or the mapper returns
    // null for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_vip_center_fragment_layout, root, attachToRoot, component);
  }
}

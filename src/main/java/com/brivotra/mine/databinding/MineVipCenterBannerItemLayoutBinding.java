/*
 * Abstract binding for the VIP banner item layout. It holds four non-null views that a subclass
 * constructor passes in, and it inflates the layout through ViewDataBinding.inflateInternal. The
 * two-argument-plus-root inflate overload fills in the default component and forwards to the
 * four-argument one.
 */
package com.brivotra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivotra.mine.R;

public abstract class MineVipCenterBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipDueTime;

  /**
   * Stores the views exactly as the subclass passes them; _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields.
   */
  public MineVipCenterBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView userAvatar, ImageView vipBg, TextView title,
      TextView vipDueTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.vipBg = vipBg;
    this.title = title;
    this.vipDueTime = vipDueTime;
  }

  @NonNull
  public static MineVipCenterBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineVipCenterBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inferred return type depends on this module's DataBinderMapperImpl, which builds
    // MineVipCenterBannerItemLayoutBindingImpl for this layout id when the root carries the tag
    // "layout/mine_vip_center_banner_item_layout_0".
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_vip_center_banner_item_layout, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for a row with an info-type icon and a text view, giving callers typed fields
 * and static inflate helpers. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument one. That one inflates the layout through
 * ViewDataBinding.inflateInternal and returns the binding made for it.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

public abstract class HomeCardBaseInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfoType;

  @NonNull
  public final TextView tvBaseInfo;

  public HomeCardBaseInfoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInfoType, TextView tvBaseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfoType = ivInfoType;
    this.tvBaseInfo = tvBaseInfo;
  }

  @NonNull
  public static HomeCardBaseInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardBaseInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
    // that parent. A false value uses root only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_base_info_item_layout, root, attachToRoot, component);
  }
}

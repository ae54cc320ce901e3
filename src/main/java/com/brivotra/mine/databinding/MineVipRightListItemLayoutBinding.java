/*
 * Abstract binding for the VIP rights list item layout. It keeps an image and two text views that
 * a subclass passes in once. Inflation goes through ViewDataBinding.inflateInternal with this
 * layout's id, and the short overload only supplies the default component.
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

public abstract class MineVipRightListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rightDes;

  /**
   * Views are kept as given; _localFieldCount is passed on to ViewDataBinding.
   */
  public MineVipRightListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRight, TextView title, TextView rightDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.title = title;
    this.rightDes = rightDes;
  }

  @NonNull
  public static MineVipRightListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineVipRightListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolved by this module's mapper to MineVipRightListItemLayoutBindingImpl when the root tag
    // is "layout/mine_vip_right_list_item_layout_0".
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_vip_right_list_item_layout, root, attachToRoot, component);
  }
}

/*
 * Declares the abstract data-binding type for the base-info item layout. It holds two public view
 * references, an icon and a text view, which the constructor fills once. Its static inflate entry
 * points route through DataBindingUtil, so the returned object is the binding created for
 * R.layout.detail_base_info_item_layout.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public abstract class DetailBaseInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfoType;

  @NonNull
  public final TextView tvBaseInfo;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observer slots by it. Both
   * views are stored as final and are never replaced.
   */
  public DetailBaseInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfoType, TextView tvBaseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfoType = ivInfoType;
    this.tvBaseInfo = tvBaseInfo;
  }

  @NonNull
  public static DetailBaseInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBaseInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<DetailBaseInfoItemLayoutBinding>inflateInternal(inflater, R.layout.detail_base_info_item_layout, root, attachToRoot, component);
  }
}

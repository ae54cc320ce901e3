/*
 * Declares the abstract data-binding type for a photo list item holding a single ImageView,
 * ivLifePhoto. The constructor keeps the view handed in by the concrete subclass. The inflate
 * methods resolve R.layout.detail_info_photos_list_item_layout through
 * ViewDataBinding.inflateInternal.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public abstract class DetailInfoPhotosListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLifePhoto;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass passes 0.
   */
  public DetailInfoPhotosListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLifePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLifePhoto = ivLifePhoto;
  }

  @NonNull
  public static DetailInfoPhotosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoPhotosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoPhotosListItemLayoutBinding>inflateInternal(inflater, R.layout.detail_info_photos_list_item_layout, root, attachToRoot, component);
  }
}

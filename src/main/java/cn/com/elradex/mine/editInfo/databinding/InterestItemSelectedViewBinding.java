/*
 * Holds typed references to an interest item's selected-state view, which is a FrameLayout base
 * with an icon inside. Static factories inflate interest_item_selected_view through
 * ViewDataBinding.inflateInternal. The constructor stores the two views a concrete subclass passes
 * in.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public abstract class InterestItemSelectedViewBinding extends ViewDataBinding {
  /**
   * The FrameLayout base of the item, received as contentContainer, which is also the view the
   * binding is built on.
   */
  @NonNull
  public final FrameLayout interestSelectedItemBase;

  @NonNull
  public final ImageView icon;

  /**
   * Stores contentContainer in interestSelectedItemBase and icon in icon, and _localFieldCount
   * goes to ViewDataBinding.
   */
  public InterestItemSelectedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestSelectedItemBase = contentContainer;
    this.icon = icon;
  }

  @NonNull
  public static InterestItemSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestItemSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_selected_view, root, attachToRoot, component);
  }
}

/*
 * Holds typed references to the views of one interest category item: an icon, a name text, a
 * LinearLayout base and two side block views. Static factories inflate interest_item_type_view
 * through ViewDataBinding.inflateInternal. A concrete subclass passes the views to the
 * constructor, which keeps each one in a final public field.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public abstract class InterestItemTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * An inner LinearLayout found by id, separate from the item's root view.
   */
  @NonNull
  public final LinearLayout interestTypeItemBase;

  /**
   * Plain View blocks, one on each side of the base, whose lookups use no widget type.
   */
  @NonNull
  public final View interestTypeItemLeftBlock;

  @NonNull
  public final View interestTypeItemRightBlock;

  @NonNull
  public final TextView interestTypeNameTv;

  /**
   * Stores each view under a differently named field, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public InterestItemTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout baseContainer, View leftBlock, View rightBlock, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.interestTypeItemBase = baseContainer;
    this.interestTypeItemLeftBlock = leftBlock;
    this.interestTypeItemRightBlock = rightBlock;
    this.interestTypeNameTv = name;
  }

  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the item view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_type_view, root, attachToRoot, component);
  }
}

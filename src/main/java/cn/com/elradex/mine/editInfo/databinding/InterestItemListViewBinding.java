/*
 * Holds typed references to the views of one row in the interest list: its base container, icon,
 * name text and selected-state container. Static factories inflate interest_item_list_view through
 * ViewDataBinding.inflateInternal. A concrete subclass supplies the views to the constructor,
 * which keeps them in final public fields.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.R;

public abstract class InterestItemListViewBinding extends ViewDataBinding {
  /**
   * The row's outermost ConstraintLayout, received by the constructor as rootLayout.
   */
  @NonNull
  public final ConstraintLayout interestListItemBase;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView interestListItemNameTv;

  /**
   * The container for the row's selected-state view, found by the id
   * interest_list_item_selected_fl.
   */
  @NonNull
  public final FrameLayout selectedContainer;

  /**
   * The contentContainer argument is kept in no field, and each other view is stored under a
   * differently named field.
   */
  public InterestItemListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentContainer, ImageView icon, TextView name,
      FrameLayout selectedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestListItemBase = rootLayout;
    this.icon = icon;
    this.interestListItemNameTv = name;
    this.selectedContainer = selectedContainer;
  }

  @NonNull
  public static InterestItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the row view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_list_view, root, attachToRoot, component);
  }
}

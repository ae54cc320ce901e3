/*
 * Gives typed fields for the fragment_manage_auto_renewal_layout: the shared toolbar, an
 * empty-data view, a loading widget, a RecyclerView and a divider. inflate hands the layout
 * resource to the data binding runtime, which builds the concrete subclass. That subclass finds
 * the views and passes them here in constructor order.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentManageAutoRenewalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding ManageAutoRenewalTopBar;

  @NonNull
  public final UiKitEmptyDataView interestEmptyDataLl;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final RecyclerView rvAutoRenewalList;

  @NonNull
  public final View divider;

  /**
   * Arguments map by position: emptyData to interestEmptyDataLl, recyclerView to
   * rvAutoRenewalList, toolbar to ManageAutoRenewalTopBar.
   */
  public FragmentManageAutoRenewalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, UiKitEmptyDataView emptyData,
      UikitLoading loading, RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ManageAutoRenewalTopBar = toolbar;
    this.interestEmptyDataLl = emptyData;
    this.loading = loading;
    this.rvAutoRenewalList = recyclerView;
    this.divider = divider;
  }

  @NonNull
  public static FragmentManageAutoRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageAutoRenewalLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentManageAutoRenewalLayoutBinding>inflateInternal(inflater, R.layout.fragment_manage_auto_renewal_layout, root, attachToRoot, _bindingComponent);
  }
}

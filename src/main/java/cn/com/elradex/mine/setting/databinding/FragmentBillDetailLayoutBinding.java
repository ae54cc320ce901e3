/*
 * Gives typed fields for the fragment_bill_detail_layout: the shared toolbar, an empty-data view,
 * a loading widget, a RecyclerView for the list and a divider. inflate gives the layout resource
 * to the data binding runtime, which builds the concrete subclass. That subclass looks up the
 * views and passes them to the constructor here.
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

public abstract class FragmentBillDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonToolbarBinding BillDetailTopBar;

  @NonNull
  public final UiKitEmptyDataView emptyData;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final View divider;

  /**
   * Parameter names differ from the fields: toolbar becomes BillDetailTopBar and recyclerView
   * becomes rvBill.
   */
  public FragmentBillDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommonToolbarBinding toolbar, UiKitEmptyDataView emptyData,
      UikitLoading loading, RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BillDetailTopBar = toolbar;
    this.emptyData = emptyData;
    this.loading = loading;
    this.rvBill = recyclerView;
    this.divider = divider;
  }

  @NonNull
  public static FragmentBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillDetailLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the runtime created for it.
    return ViewDataBinding.<FragmentBillDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_bill_detail_layout, root, attachToRoot, _bindingComponent);
  }
}

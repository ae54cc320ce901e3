/*
 * Declares typed references to the five named views of the recent-visitors fragment layout, along
 * with the entry points that inflate it. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete binding through the module's mapper.
 * The constructor only stores the views that the subclass resolves.
 */
package com.cydanix.member.visitors.databinding;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import com.cydanix.member.visitors.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class FragmentMemberRecentVisitorsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout visitorsLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  public FragmentMemberRecentVisitorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout visitorsLayout, UiKitLoadingView loadingView,
      RecyclerView recyclerView, UiKitRefreshLayout refreshLayout, MemberTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visitorsLayout = visitorsLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentMemberRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the process, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; when it is true, the inflated tree is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_recent_visitors, root, attachToRoot, component);
  }
}

/*
 * Declares the typed view fields of the blacklist fragment layout as an abstract data-binding
 * base; a concrete subclass resolves the views and fills these fields through the constructor. The
 * static inflate methods go through the data-binding runtime, which creates the implementation
 * tied to the layout and returns it with these fields already set.
 */
package com.cydanix.member.setting.databinding;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import com.cydanix.member.setting.R;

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


public abstract class FragmentBlackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final MemberTitleBar titleBar;

  public FragmentBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, UiKitLoadingView loadingView, RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout, MemberTitleBar titleBar) {
    // The local field count lets the base class size its tracking of observed variables; the shown
    // subclass passes zero because the layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally configured default component, so callers without a custom component should
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_black_list, root, attachToRoot, component);
  }
}

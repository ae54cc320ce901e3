/*
 * Holds direct references to the four views of the fragment_facilitate_relation layout and
 * inflates that layout through the data binding library. Callers use inflate, which returns the
 * concrete binding the library creates for that layout id. The fields are final and set once in
 * the constructor, so they point at one inflated hierarchy for the binding's whole lifetime.
 */
package com.cydanix.member.api.databinding;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import com.cydanix.member.api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class FragmentFacilitateRelationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Arguments are positional, so the caller must pass each view in this order. _localFieldCount is
   * forwarded to the base class, which sizes its table of observed variables from it.
   */
  public FragmentFacilitateRelationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, UiKitLoadingView loadingView,
      RecyclerView recyclerView, UiKitRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFacilitateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFacilitateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built. When attachToRoot is true, the inflated
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_facilitate_relation, root, attachToRoot, component);
  }
}

/*
 * Holds direct references to four required children of the apply layout plus its FrameLayout root.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then passes it
 * to bind. bind resolves each id in a fixed order and builds the holder only when every lookup
 * succeeds; otherwise it throws with the first missing id.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class MomentFragmentNewZenraRioApplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView applyList;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  public MomentFragmentNewZenraRioApplyBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView applyList, @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootFrame = rootFrame;
    this.toolbarLayout = toolbarLayout;
    this.loadingView = loadingView;
    this.applyList = applyList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static MomentFragmentNewZenraRioApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflated root correct layout params without attaching
    // it. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.moment_fragment_new_zenra_rio_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentNewZenraRioApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the missing view. For
    // example, with the list absent, id equals applyListId and the later refresh lookup never
    // runs.
    missingId: {
      id = R.id.toolbarLayoutId;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.applyLoadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.applyListId;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.applyRefreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException.
      return new MomentFragmentNewZenraRioApplyBinding((FrameLayout) rootView, toolbarLayout,
          loadingView, applyList, refreshLayout);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

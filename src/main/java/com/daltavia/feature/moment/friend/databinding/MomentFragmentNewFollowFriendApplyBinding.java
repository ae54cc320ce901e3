/*
 * Wraps the views of the follow-friend apply screen so callers reach them through typed fields
 * instead of repeated lookups. inflate creates the layout without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind finds the four required children under the
 * root and builds the instance, so both entry points end in bind.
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


/**
 * Binds the views of R.layout.moment_fragment_new_follow_friend_apply. Every field is set once, from
 * bind, and never reassigned.
 */
public final class MomentFragmentNewFollowFriendApplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Stores the views as given; bind is the only caller shown, and it passes only views it has
   * found.
   */
  public MomentFragmentNewFollowFriendApplyBinding(@NonNull FrameLayout root,
      @NonNull LinearLayoutCompat linearLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentFragmentNewFollowFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned view
    // the inflated root itself, which bind needs. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.moment_fragment_new_follow_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentNewFollowFriendApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if loadingView is absent, the message reports the loadingView
    // resource name and recyclerView is never searched.
    missingId: {
      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MomentFragmentNewFollowFriendApplyBinding((FrameLayout) rootView, linearLayout,
          loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

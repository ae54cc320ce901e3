/*
 * Binds the gift_wall_fragment layout, a ConstraintLayout root holding a content layout, a list
 * and its refresh wrapper. Callers use inflate to build the tree, or bind on an existing view.
 * bind checks the three ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.daltavia.business.gift.api.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * Fields are final and set once; the three children are the same ids GuardWallFragmentBinding also
 * requires.
 */
public final class PrinoLiaFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Stores the views without checking them; only bind guarantees they were found.
   */
  public PrinoLiaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs first; attaching afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_wall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoLiaFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root itself, so only a descendant carrying wallContentLayout
      // satisfies this lookup.
      id = R.id.wallContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.wallRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wallRefreshLayout;
      // The found child must be a UiKitRefreshLayout, the type this field declares.
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here after all three lookups passed.
      return new PrinoLiaFragmentBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the background-selection layout as typed fields: a ConstraintLayout root that holds two
 * RecyclerViews, a NestedScrollView and a UiKitTitleBar. Callers either call inflate, which hands
 * the new view to bind, or pass a view that is already inflated straight to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all four are found. The root
 * is stored twice, as root and as contentLayout, so both fields point to the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class DranoLorBackgroundSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UiKitTitleBar titleBar;

  public DranoLorBackgroundSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull UiKitTitleBar titleBar) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DranoLorBackgroundSelectBinding bind(@NonNull View rootView) {
    // The root layout is also bound as the content layout
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // id always holds the id currently being looked up, so after a failed lookup it still names
    // the missing view; if recyclerView is found but the second list is not, the exception reports
    // background_second_recycler_view.
    int id = DranoLorApiIds.background_recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = DranoLorApiIds.background_second_recycler_view;
      RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView != null) {
        id = DranoLorApiIds.background_scroll_view;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
          id = DranoLorApiIds.background_title_bar;
          UiKitTitleBar titleBar = (UiKitTitleBar) ViewBindings.findChildViewById(rootView, id);
          if (titleBar != null) {
            return new DranoLorBackgroundSelectBinding(contentLayout, contentLayout, recyclerView,
                secondRecyclerView, scrollView, titleBar);
          }
        }
      }
    }
    // Reached only when a lookup returned null. A root that is not a ConstraintLayout has already
    // failed at the cast above with a ClassCastException, before any lookup ran.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DranoLorBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. Attaching happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(DranoLorApiLayouts.friend_live_background_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}

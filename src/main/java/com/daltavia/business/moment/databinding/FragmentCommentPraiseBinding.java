package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;


/**
 * Each instance of this class provides the ability to use fast reference to various [View] which
 * defined in [R.layout.fragment_comment_praise] layout file.
 */
public final class FragmentCommentPraiseBinding implements ViewBinding {
  /**
   * Same object as contentLayout; this is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The root [RelativeLayout] of the [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The [LinearLayoutCompat] with id [R.id.linear_layout] in the
   * [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * The [UiKitLoadingView] with id [R.id.loading_view] in the
   * [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The [RecyclerView] with id [R.id.recycler_view] in the
   * [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The [UiKitRefreshLayout] with id [R.id.refresh_layout] in the
   * [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * The [UiKitTitleBar] with id [R.id.title_bar] in the
   * [R.layout.fragment_comment_praise] layout file.
   */
  @NonNull
  public final UiKitTitleBar titleBar;

  public FragmentCommentPraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayoutCompat linearLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Provide [content view][View] for [FragmentCommentPraiseBinding]
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of an inflated layout to a new [FragmentCommentPraiseBinding].
   * Throws a [NullPointerException] naming the first required view that is missing.
   */
  @NonNull
  public static FragmentCommentPraiseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; reordering
    // the lookups changes which id is reported when several are absent.
    missingId: {
      // contentLayout is the root itself, so it is taken by cast, not looked up, because
      // findChildViewById skips the view it is given. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only with every child found; rootView and contentLayout receive the same object.
      return new FragmentCommentPraiseBinding((RelativeLayout) rootView, contentLayout, linearLayout,
          loadingView, recyclerView, refreshLayout, titleBar);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Use it to provide [view bindings][ViewBinding] for [FragmentCommentPraiseBinding]
   */
  @NonNull
  public static FragmentCommentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so the returned view is the layout root, not parent, which bind requires;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_comment_praise, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}

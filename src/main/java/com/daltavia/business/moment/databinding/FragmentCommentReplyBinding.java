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
 * defined in [R.layout.fragment_comment_reply] layout file.
 */
public final class FragmentCommentReplyBinding implements ViewBinding {
  /**
   * Same object as contentLayout; returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The root [RelativeLayout] of the [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The [LinearLayoutCompat] with id [R.id.linear_layout] in the
   * [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * The [UiKitLoadingView] with id [R.id.loading_view] in the
   * [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The [RecyclerView] with id [R.id.recycler_view] in the
   * [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The [UiKitRefreshLayout] with id [R.id.refresh_layout] in the
   * [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * The [UiKitTitleBar] with id [R.id.title_bar] in the
   * [R.layout.fragment_comment_reply] layout file.
   */
  @NonNull
  public final UiKitTitleBar titleBar;

  public FragmentCommentReplyBinding(@NonNull RelativeLayout rootView,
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
   * Provide [content view][View] for [FragmentCommentReplyBinding]
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of an inflated layout to a new [FragmentCommentReplyBinding].
   * Throws a [NullPointerException] naming the first required view that is missing.
   */
  @NonNull
  public static FragmentCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view that was null;
    // the order of lookups sets which one is reported if several are absent.
    missingId: {
      // The root itself is contentLayout and is cast directly, since findChildViewById searches
      // only below the given view. A root of another type throws ClassCastException.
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

      // Only reached when every child exists; rootView and contentLayout are passed the same
      // instance.
      return new FragmentCommentReplyBinding((RelativeLayout) rootView, contentLayout,
          linearLayout, loadingView, recyclerView, refreshLayout, titleBar);
    }
    // The numeric id is resolved to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Use it to provide [view bindings][ViewBinding] for [FragmentCommentReplyBinding]
   */
  @NonNull
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root rather than parent, as bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_comment_reply, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

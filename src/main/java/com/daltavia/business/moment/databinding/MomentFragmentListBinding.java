/*
 * Binds the views of the moment_fragment_list layout into typed final fields. inflate loads the
 * layout without attaching it, adds it to the parent if asked, and passes the root to bind. bind
 * looks up thirteen children by ID in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The root RelativeLayout is not looked up; it is cast and stored as
 * both rootView and errorLayout.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltavia.business.moment.view.RecommendationTopTipView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView;


public final class MomentFragmentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final FloatingActionButton publishButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Typed as UiKitPreLoadRecyclerView, so the recycler_view view in this layout must be that class
   * or a subclass; the generic result of findChildViewById is cast on assignment, and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final UiKitPreLoadRecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * When built by bind, this is the same object as rootView, because the layout's root is stored
   * here.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final UiKitSVGAImageView svgaLoading;

  @NonNull
  public final FloatingActionButton backToTopButton;

  @NonNull
  public final RecommendationTopTipView topTipView;

  public MomentFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull UiKitSVGAImageView svgaImage,
      @NonNull RelativeLayout emptyLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull LinearLayout footerLayout, @NonNull ImageView topImage,
      @NonNull FloatingActionButton publishButton, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitPreLoadRecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RelativeLayout errorLayout, @NonNull UiKitSVGAImageView svgaLoading,
      @NonNull FloatingActionButton backToTopButton,
      @NonNull RecommendationTopTipView topTipView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.svgaImage = svgaImage;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
    this.footerLayout = footerLayout;
    this.topImage = topImage;
    this.publishButton = publishButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.errorLayout = errorLayout;
    this.svgaLoading = svgaLoading;
    this.backToTopButton = backToTopButton;
    this.topTipView = topTipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attaching happens
    // separately, so the returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.moment_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentListBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // The lookup order decides which ID is reported: with content_layout present but svga_image
    // absent, id still holds R.id.svga_image at the break, so the message names it and the later
    // views are not searched.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.svga_image;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.publish_button;
      FloatingActionButton publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UiKitPreLoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView; this cast runs only after the first ten children are found, so a root of the
      // wrong type raises ClassCastException only at this point.
      RelativeLayout errorLayout = (RelativeLayout) rootView;

      id = R.id.svga_loading;
      UiKitSVGAImageView svgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      id = R.id.back_to_top_button;
      FloatingActionButton backToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.top_tip_view;
      RecommendationTopTipView topTipView = ViewBindings.findChildViewById(rootView, id);
      if (topTipView == null) {
        break missingId;
      }

      // errorLayout is passed twice: once as rootView and again as the errorLayout field.
      return new MomentFragmentListBinding(errorLayout, contentLayout, svgaImage,
          emptyLayout, toolbarLayout, footerLayout, topImage, publishButton, loadingView,
          recyclerView, refreshLayout, errorLayout, svgaLoading, backToTopButton, topTipView);
    }
    // id holds the ID of the lookup that failed, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

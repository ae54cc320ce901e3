/*
 * Keeps references to the list screen's ConstraintLayout root and eight required children. inflate
 * creates the tree detached, optionally adds it to the parent and hands it to bind. bind looks up
 * each id in turn and builds the holder only after all lookups succeed; otherwise it throws with
 * the first missing id.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MomentFragmentZenraRioListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StateTextView stateTitleText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView emptyText;

  /**
   * Assigns without checks; bind only calls this once every view was found, which is what backs
   * the NonNull marks.
   */
  public MomentFragmentZenraRioListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull StateTextView stateTitleText, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout contentLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.stateTitleText = stateTitleText;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.svgaImage = svgaImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the view to place in a parent.
    return rootLayout;
  }

  @NonNull
  public static MomentFragmentZenraRioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. With attachToParent true it must be non-null, and it
    // receives the root before bind runs, so a bind failure still leaves the tree attached.
    View root = inflater.inflate(R.layout.moment_fragment_zenra_rio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentZenraRioListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup and the block is left on the first null, so id names that view.
    // For example, with emptyImage absent, id is emptyImageId and the six later lookups are
    // skipped.
    missingId: {
      id = R.id.stateTitleTextId;
      StateTextView stateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stateTitleText == null) {
        break missingId;
      }

      id = R.id.emptyImageId;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The variable is typed by its own class, so a view of another class under svgaImageId fails
      // with ClassCastException at this assignment rather than breaking out of the block.
      id = R.id.svgaImageId;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; argument order must match the constructor's
      // parameters.
      return new MomentFragmentZenraRioListBinding((ConstraintLayout) rootView, stateTitleText,
          emptyImage, contentLayout, loadingView, refreshLayout, recyclerView, svgaImage, emptyText);
    }
    // Only reachable through a break, so id always names a view whose lookup returned null;
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

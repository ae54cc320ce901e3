/*
 * Binds the topics page layout: a RelativeLayout root holding a frame container, an image, a
 * loading view, a recycler list and a text view. inflate builds the layout from its resource and
 * hands the root to bind. bind finds each child by id, then either returns a binding whose fields
 * point at those views or throws, naming the first one missing. Callers then reach the views
 * through the public final fields, and getRoot gives the top view to place in a hierarchy.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.feature.moment.common.view.CustomRecyclerView;


public final class MomentTopicsPageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public MomentTopicsPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageView, @NonNull UiKitLoadingView loadingView,
      @NonNull CustomRecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root rather than
    // parent, while still using parent, if given, to build the root's layout params; any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.moment_topics_page_view, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicsPageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rootLayout is the root itself under another name; a root of any other type throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.topics_page_frame_container;
      // findChildViewById searches the root's descendants, not the root, so each id must belong to
      // a view inside this layout.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.topics_page_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.topics_page_loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.topics_page_recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.topics_page_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new MomentTopicsPageViewBinding((RelativeLayout) rootView, rootLayout, frameContainer,
          imageView, loadingView, recyclerView, textView);
    }
    // Reached only by a break. For example, if the frame and image are found but the loading view
    // is not, id holds topics_page_loading_view and that name is reported, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

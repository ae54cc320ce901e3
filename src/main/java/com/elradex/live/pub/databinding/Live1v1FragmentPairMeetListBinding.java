/*
 * Binds the pair-meet list fragment layout. inflate creates the tree, and bind resolves the
 * button, the empty-data view, the list, the refresh container and an included toolbar by id,
 * failing on the first one not found. The toolbar is exposed as its own binding object rather than
 * as a view, so its children are reached through that nested binding.
 */
package com.elradex.live.pub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elradex.live.pub.R;
import com.elradex.live_common.databinding.Live1v1LayoutCommonToolbarBinding;
import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;
import com.daltavia.core.uikit.view.stateview.StateButton;

/**
 * A view binding class for the layout live_1v1_fragment_pair_meet_list
 */
public final class Live1v1FragmentPairMeetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateButton buttonToMeet;

  @NonNull
  public final UiKitEmptyDataView emptyView;

  /**
   * Holds the toolbar binding built from the included layout, not the included view itself.
   */
  @NonNull
  public final Live1v1LayoutCommonToolbarBinding layoutTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  public Live1v1FragmentPairMeetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton buttonToMeet, @NonNull UiKitEmptyDataView emptyView,
      @NonNull Live1v1LayoutCommonToolbarBinding layoutTitleBar,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.buttonToMeet = buttonToMeet;
    this.emptyView = emptyView;
    this.layoutTitleBar = layoutTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live1v1FragmentPairMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root by the parent's layout params yet returns
    // the root itself. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.live_1v1_fragment_pair_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live1v1FragmentPairMeetListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that failed.
    // For example, a missing recyclerView leaves id at R.id.recyclerView, and the later
    // refreshLayout lookup never runs.
    missingId: {
      id = R.id.buttonToMeet;
      StateButton buttonToMeet = rootView.findViewById(id);
      if (buttonToMeet == null) {
        break missingId;
      }

      id = R.id.emptyView;
      UiKitEmptyDataView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      // Found as a plain View and only then wrapped by the toolbar binding's bind, after the null
      // check has made sure it exists.
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      Live1v1LayoutCommonToolbarBinding binding_layoutTitleBar = Live1v1LayoutCommonToolbarBinding.bind(layoutTitleBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new Live1v1FragmentPairMeetListBinding((ConstraintLayout) rootView, buttonToMeet,
          emptyView, binding_layoutTitleBar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the playmate list dialog layout, whose root must be a FrameLayout, to typed fields for its
 * refresh layout, list and title view. inflate builds the layout detached, optionally adds it to
 * parent, then hands the new root to bind. bind looks up the three children in order and throws
 * with the missing id's resource name if any lookup fails.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.view.GardenPlaymateListDialogTitleView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class GardenPlaymateListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView playmateList;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final GardenPlaymateListDialogTitleView titleView;

  public GardenPlaymateListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView playmateList,
      @NonNull GardenPlaymateListDialogTitleView titleView) {
    this.rootView = rootView;
    this.playmateList = playmateList;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenPlaymateListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves the failing id behind for the error
    // message below.
    missingId: {
      id = R.id.refreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.playmateListId;
      RecyclerView playmateList = ViewBindings.findChildViewById(rootView, id);
      if (playmateList == null) {
        break missingId;
      }

      id = R.id.titleViewId;
      GardenPlaymateListDialogTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other view type here throws
      // ClassCastException.
      return new GardenPlaymateListDialogBinding((FrameLayout) rootView, refreshLayout, playmateList,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GardenPlaymateListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while keeping the
    // root separate. parent may be null only when attachToParent is false, since it is
    // dereferenced only in that branch.
    View root = inflater.inflate(R.layout.garden_playmate_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

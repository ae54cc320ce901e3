/*
 * Ties the fleet room list dialog layout to typed fields: a StateRelativeLayout root, a
 * LinearLayout container, a UiKitRefreshLayout and a RecyclerView. inflate builds
 * R.layout.dialog_public_live_fleet_room_list and defers to bind, which finds the three children
 * by ID. If any one is missing, binding stops with an exception that names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class DialogPublicLiveFleetRoomListBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout root;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogPublicLiveFleetRoomListBinding(@NonNull StateRelativeLayout root,
      @NonNull LinearLayout listContainer, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveFleetRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_public_live_fleet_room_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveFleetRoomListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the throw below; id always holds the ID that was last
    // attempted.
    missingId: {
      id = R.id.fleet_room_list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // R.id.refresh_layout is a shared ID; the change-family-member binding looks it up too.
      id = R.id.refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.fleet_room_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a StateRelativeLayout, or the cast throws ClassCastException.
      return new DialogPublicLiveFleetRoomListBinding((StateRelativeLayout) rootView, listContainer,
          refreshLayout, recyclerView);
    }
    // Builds the message from the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

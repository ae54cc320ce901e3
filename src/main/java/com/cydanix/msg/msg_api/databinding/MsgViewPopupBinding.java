/*
 * Binds a popup made of a list container, a RecyclerView of items and a triangle arrow view under
 * a RelativeLayout root. bind looks the three children up in that order, casting each to its
 * expected class, and returns a binding holding them and the root, which getRoot returns. The
 * first child not found stops the lookup and raises a NullPointerException naming its resource ID.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTriangleView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class MsgViewPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StateLinearLayout listContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final UiKitTriangleView arrowView;

  public MsgViewPopupBinding(
      @NonNull RelativeLayout root,
      @NonNull StateLinearLayout listContainer,
      @NonNull RecyclerView itemList,
      @NonNull UiKitTriangleView arrowView) {
    this.root = root;
    this.listContainer = listContainer;
    this.itemList = itemList;
    this.arrowView = arrowView;
  }

  @NonNull
  public static MsgViewPopupBinding bind(@NonNull View rootView) {
    // toId follows each lookup, so the thrown message names the first missing child; if the list
    // container is absent, toId stays listContainerId.
    int toId = R.id.listContainerId;
    StateLinearLayout listContainer = (StateLinearLayout) ViewBindings.findChildViewById(rootView, toId);
    if (listContainer != null) {
      toId = R.id.itemListId;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, toId);
      if (itemList != null) {
        toId = R.id.arrowViewId;
        UiKitTriangleView arrowView = (UiKitTriangleView) ViewBindings.findChildViewById(rootView, toId);
        if (arrowView != null) {
          // The root is cast only after all three children are found.
          return new MsgViewPopupBinding((RelativeLayout) rootView, listContainer, itemList, arrowView);
        }
      }
    }

    String id = rootView.getResources().getResourceName(toId);
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}

/*
 * Binds a popup menu item layout: bind finds the item text and the anchor view under a
 * RelativeLayout root and keeps them with the root in final fields, and getRoot returns that root.
 * If either child is absent, bind throws a NullPointerException naming the ID that failed.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgViewItemMenuPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StateTextView itemText;

  @NonNull
  public final View anchorView;

  public MsgViewItemMenuPopupBinding(
      @NonNull RelativeLayout root,
      @NonNull StateTextView itemText,
      @NonNull View anchorView) {
    this.root = root;
    this.itemText = itemText;
    this.anchorView = anchorView;
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding bind(@NonNull View rootView) {
    int toId = R.id.itemTextId;
    StateTextView itemText = (StateTextView) ViewBindings.findChildViewById(rootView, toId);
    if (itemText != null) {
      int anchorViewId = R.id.anchorViewId;
      View anchorView = ViewBindings.findChildViewById(rootView, anchorViewId);
      if (anchorView != null) {
        return new MsgViewItemMenuPopupBinding((RelativeLayout) rootView, itemText, anchorView);
      }
      // The anchor ID is held in its own variable, so it has to be copied into toId here. Without
      // this the error below would name the item text ID even though that view was found.
      toId = anchorViewId;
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

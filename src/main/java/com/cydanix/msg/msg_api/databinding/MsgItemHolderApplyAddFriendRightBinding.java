/*
 * Gives a friend-request message row typed access to its child views so callers avoid repeated
 * lookups. The static bind method searches the given root for six view IDs in a fixed order:
 * avatar, container, applyIcon, title, subtitle and action. If any is absent, it stops at the
 * first one missing and throws. Otherwise it builds an instance holding the root and every view it
 * found, and getRoot later hands back that same root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class MsgItemHolderApplyAddFriendRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView action;

  public MsgItemHolderApplyAddFriendRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull FrameLayout container, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView action) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderApplyAddFriendRightBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A null lookup breaks out of this block and skips the return, so the throw below runs only
    // for an incomplete layout. If both container and action are missing, only container is
    // reported, because it is searched first.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The field named icon is filled from the view with ID applyIcon, so a rename on either side
      // must keep this pairing.
      id = R.id.applyIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even when all six children exist.
      return new MsgItemHolderApplyAddFriendRightBinding((ConstraintLayout) rootView, avatar,
          container, icon, title, subtitle, action);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to an item layout with a ConstraintLayout root holding a UiKitAvatarView, a
 * FrameLayout, an ImageView and three TextViews. Only bind is offered, so callers inflate the
 * layout themselves and pass its root in. bind then looks up the six children by id and hands them
 * to the constructor.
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


public final class MsgItemHolderApplyAddFriendLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the views without checks; bind is where they are found and shown to be non-null.
   */
  public MsgItemHolderApplyAddFriendLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView contentText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children in a fixed order and stops at the first miss. If the avatar and frame exist
   * but applyFriendImage does not, id holds R.id.applyFriendImage at the break, so the exception
   * names that view and the remaining three are never searched.
   */
  @NonNull
  public static MsgItemHolderApplyAddFriendLeftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.applyFriendAvatar;
      // A null result means no view under rootView carries the id. A view of a different class
      // with that id throws ClassCastException at this assignment instead.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.applyFriendFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.applyFriendImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.applyFriendName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.applyFriendContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.applyFriendTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new MsgItemHolderApplyAddFriendLeftBinding((ConstraintLayout) rootView, avatarView,
          frameLayout, imageView, nameText, contentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

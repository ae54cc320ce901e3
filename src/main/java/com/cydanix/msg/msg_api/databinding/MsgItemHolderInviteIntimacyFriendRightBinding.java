/*
 * Binds the avatar, image and name text of a right-side intimacy friend invite row, using the same
 * ids as the left-side row. bind stops at the first child whose lookup returns null and throws
 * with that id's resource name. Otherwise it passes the root, cast to ConstraintLayout, and the
 * three views to the constructor.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderInviteIntimacyFriendRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  public MsgItemHolderInviteIntimacyFriendRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteIntimacyFriendRightBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // imageView is read from R.id.inviteImage rather than from an id named after the field.
      id = R.id.inviteImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new MsgItemHolderInviteIntimacyFriendRightBinding((ConstraintLayout) rootView, avatarView,
          imageView, nameText);
    }
    // Example: with avatarView missing, the first break fires, id is still R.id.avatarView, and
    // the later two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

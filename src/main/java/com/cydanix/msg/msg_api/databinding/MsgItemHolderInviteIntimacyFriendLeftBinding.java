/*
 * Binds the three children of a left-side intimacy friend invite row: an avatar, an image and a
 * name text. bind looks them up in that order and throws a NullPointerException naming the first
 * id that returns null. Otherwise it builds the instance around the root cast to ConstraintLayout.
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


public final class MsgItemHolderInviteIntimacyFriendLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  public MsgItemHolderInviteIntimacyFriendLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderInviteIntimacyFriendLeftBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was absent.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // imageView is looked up by R.id.inviteImage, not by an id named after the field.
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

      // Constructed only after avatarView, inviteImage and nameText were all found under the root.
      return new MsgItemHolderInviteIntimacyFriendLeftBinding((ConstraintLayout) rootView, avatarView,
          imageView, nameText);
    }
    // Example: a layout lacking only R.id.nameText passes the first two checks and then throws
    // with the nameText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives an outgoing audio message row typed access to its views. It looks up the same five IDs as
 * the incoming audio row, in the same order: avatar, audioIcon, audioView, title and duration.
 * bind returns an instance only when every one is found under the given root, and otherwise throws
 * naming the first ID not found. The fields and getRoot then expose those views and the original
 * root unchanged.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cydanix.msg.msg_api.view.AudioView;
import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class MsgItemHolderAudioRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView duration;

  public MsgItemHolderAudioRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull ImageView icon, @NonNull AudioView audioView,
      @NonNull TextView title, @NonNull TextView duration) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.audioView = audioView;
    this.title = title;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so that once control leaves the block it identifies which
    // view was missing.
    int id;
    // Breaking out of this block is the only way to reach the throw. Finishing every lookup
    // returns before it.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The view with ID audioIcon is stored in the field icon.
      id = R.id.audioIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout. A different root
      // type raises ClassCastException even when every child was found.
      return new MsgItemHolderAudioRightBinding((ConstraintLayout) rootView, avatar, icon,
          audioView, title, duration);
    }
    // Converts the ID to its package:id/entry name, which is added to the end of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives an incoming audio message row typed access to its avatar, icon, AudioView, title and
 * duration views. bind looks these up by ID under the given root in that order and fails on the
 * first one missing. When all are present, it returns an instance whose fields hold the found
 * views and whose getRoot returns the root it was given.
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

public final class MsgItemHolderAudioLeftBinding implements ViewBinding {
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

  public MsgItemHolderAudioLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderAudioLeftBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error after the block reports the view that
    // was absent.
    int id;
    // Each null check jumps past the return to the throw, so an instance is only ever built with
    // all five views found.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field icon takes the view with ID audioIcon, not one named icon.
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

      // The unchecked cast requires the layout's top view to be a ConstraintLayout. Any other root
      // type throws ClassCastException at this point.
      return new MsgItemHolderAudioLeftBinding((ConstraintLayout) rootView, avatar, icon, audioView,
          title, duration);
    }
    // getResourceName gives the readable package:id/entry form of the failing ID, so the message
    // shows the name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

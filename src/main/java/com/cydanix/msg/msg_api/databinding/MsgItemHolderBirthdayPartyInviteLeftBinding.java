/*
 * Gives an incoming birthday-party invite row typed access to its avatar, name, invite text and
 * action text views. bind searches the root for these in that order and returns an instance
 * holding them with the root. It throws on the first ID it cannot find, and getRoot then exposes
 * the root passed to bind.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cydanix.msg.msg_api.view.BirthdayInviteArtTextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class MsgItemHolderBirthdayPartyInviteLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final BirthdayInviteArtTextView inviteText;

  @NonNull
  public final TextView actionText;

  public MsgItemHolderBirthdayPartyInviteLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull TextView name,
      @NonNull BirthdayInviteArtTextView inviteText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.inviteText = inviteText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderBirthdayPartyInviteLeftBinding bind(@NonNull View rootView) {
    // Updated before each search, so it names whichever view was missing when the block is left
    // early.
    int id;
    // A single missing view ends the lookups at once. The later views are not searched and the
    // return is skipped.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field name is filled from the view whose ID is title.
      id = R.id.title;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.inviteText;
      BirthdayInviteArtTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast without a check. Otherwise this line
      // throws ClassCastException.
      return new MsgItemHolderBirthdayPartyInviteLeftBinding((ConstraintLayout) rootView, avatar,
          name, inviteText, actionText);
    }
    // Reports the missing view by its package:id/entry resource name instead of its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

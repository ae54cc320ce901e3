/*
 * Gives an outgoing birthday-party invite row typed access to its views. It uses the same four
 * lookups as the incoming invite row: avatar, title (stored as name), inviteText and actionText.
 * bind either returns an instance holding all of them with the given root, or throws naming the
 * first ID absent. getRoot returns that root.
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

public final class MsgItemHolderBirthdayPartyInviteRightBinding implements ViewBinding {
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

  public MsgItemHolderBirthdayPartyInviteRightBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderBirthdayPartyInviteRightBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which the throw below reports if that lookup failed.
    int id;
    // Each failed lookup leaves the block at once, so views after it are never searched.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The view with ID title is stored in the field name.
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

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new MsgItemHolderBirthdayPartyInviteRightBinding((ConstraintLayout) rootView, avatar,
          name, inviteText, actionText);
    }
    // Gives the readable package:id/entry name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

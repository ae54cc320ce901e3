/*
 * Binds the views of a left-side relation invite row from an inflated layout whose root is a
 * ConstraintLayout. bind checks six children in order, from avatarView to actionText. It stops at
 * the first id that returns null and throws a NullPointerException with that id's resource name.
 * When all six are present it builds the instance, whose public final fields and getRoot expose
 * them.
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


public final class MsgItemHolderInviteBindRelationLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  public MsgItemHolderInviteBindRelationLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.frameContainer = frameContainer;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteBindRelationLeftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // iconView comes from R.id.iconImage, so that id, not iconView, is what the layout has to
      // define.
      id = R.id.iconImage;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // titleText is found under R.id.nameText, so the layout must keep that id on the
      // title view.
      id = R.id.nameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the root itself to
      // be a ConstraintLayout.
      return new MsgItemHolderInviteBindRelationLeftBinding((ConstraintLayout) rootView, avatarView,
          frameContainer, iconView, titleText, subtitleText, actionText);
    }
    // Example: if frameContainer and actionText are both absent, the break happens at
    // frameContainer because lookups run top to bottom, so only that first name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

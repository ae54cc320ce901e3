/*
 * Binds the views of a right-side relation invite row, with the same six children and lookup ids
 * as the left-side relation row. bind walks the ids from avatarView to actionText and, on the
 * first one not found below the root, throws a NullPointerException carrying that resource name.
 * Otherwise it wraps the root, cast to ConstraintLayout, and the found views in a new instance
 * whose getRoot returns that root.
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


public final class MsgItemHolderInviteBindRelationRightBinding implements ViewBinding {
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

  public MsgItemHolderInviteBindRelationRightBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderInviteBindRelationRightBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once the block is left early, it identifies the view
    // that caused the failure.
    int id;
    // Each break jumps past the return to the exception code; leaving this block early is the only
    // way to reach it.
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

      // The layout must define R.id.iconImage; the field name iconView does not appear as an id.
      id = R.id.iconImage;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // titleText is bound from R.id.nameText; the field name and the id differ.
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

      return new MsgItemHolderInviteBindRelationRightBinding((ConstraintLayout) rootView, avatarView,
          frameContainer, iconView, titleText, subtitleText, actionText);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, for example ending
    // in id/subtitleText when only the subtitle view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

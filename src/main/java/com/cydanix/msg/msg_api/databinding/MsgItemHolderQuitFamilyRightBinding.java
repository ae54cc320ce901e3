/*
 * Binds an item layout's avatar, text views and a StateTextView to final fields for a message-list
 * holder. bind searches the inflated root for each child by resource id in a fixed order, throws
 * on the first one it cannot find, and otherwise wraps the root and the five children in a new
 * instance returned to the caller.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgItemHolderQuitFamilyRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order differs from field order, so direct callers must match these positions; bind
   * passes its locals in exactly this order.
   */
  public MsgItemHolderQuitFamilyRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull StateTextView actionText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.actionText = actionText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderQuitFamilyRightBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that returned null, letting the
    // code after the block name it in the exception.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusText;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
      // here instead of the missing-view exception.
      return new MsgItemHolderQuitFamilyRightBinding((ConstraintLayout) rootView, avatarView,
          nameText, statusText, actionText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to six child views of a ConstraintLayout item root, filled by the static
 * bind method. bind checks each ID in turn and throws a NullPointerException naming the first one
 * not found. Otherwise it builds the binding with the root cast to ConstraintLayout. Its fields
 * are final, so a binding keeps the views it was built with.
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


/**
 * Binding for the right-side zalvonor item. It uses the same IDs and field mapping as the left
 * zalvonor binding.
 */
public final class MsgItemHolderZalvonorRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  /**
   * Stores references as given without checks; bind is the path that ensures each was found.
   */
  public MsgItemHolderZalvonorRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderZalvonorRightBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error code, where id names the
    // failed lookup.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // contentLayout comes from zalvonorLayout, nameText from titleText, and timeText from
      // zalvonorNameText.
      id = R.id.zalvonorLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.zalvonorNameText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // messageText comes from the zalvonorMessageText ID.
      id = R.id.zalvonorMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Only reached with all six children found; the root cast comes last and throws
      // ClassCastException on another view type.
      return new MsgItemHolderZalvonorRightBinding((ConstraintLayout) rootView, avatarView,
          iconView, contentLayout, nameText, timeText, messageText);
    }
    // For example, a missing zalvonorLayout leaves id at R.id.zalvonorLayout, so the message names
    // that ID rather than contentLayout, the field it would have filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six child views of a ConstraintLayout item root to final fields, built through the static
 * bind method. bind looks the views up by ID in a fixed order and stops at the first one that
 * returns null, naming its ID in a NullPointerException. When all are found, the root is cast and
 * passed with them to the constructor, so each field keeps pointing at the same view for the
 * binding's lifetime.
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
 * Binding for the left-side zalvonor item. Its fields are found by zalvonor-prefixed and shared
 * IDs rather than by their own names.
 */
public final class MsgItemHolderZalvonorLeftBinding implements ViewBinding {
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
   * Takes the references without checking them; bind is the path that ensures they were all found.
   */
  public MsgItemHolderZalvonorLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderZalvonorLeftBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block past the return, with id still set to the lookup that failed.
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

      // contentLayout is filled from the zalvonorLayout ID.
      id = R.id.zalvonorLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // nameText is filled from the titleText ID, and timeText from zalvonorNameText. Text set
      // through these fields goes to those views.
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

      // messageText is read from the zalvonorMessageText ID.
      id = R.id.zalvonorMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout then
      // fails with ClassCastException.
      return new MsgItemHolderZalvonorLeftBinding((ConstraintLayout) rootView, avatarView, iconView,
          contentLayout, nameText, timeText, messageText);
    }
    // For example, when zalvonorNameText is missing, id still equals R.id.zalvonorNameText and the
    // message ends with its resource name, even though the field it fills is timeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

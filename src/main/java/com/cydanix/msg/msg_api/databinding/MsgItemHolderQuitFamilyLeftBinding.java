/*
 * Binds the children of one message-list item layout to typed final fields, so a holder can reach
 * each view without its own findViewById calls. The static bind method looks up each required
 * child of an already inflated root by resource id, stops at the first one that is missing and
 * throws, and otherwise builds an instance holding all seven children plus the root. getRoot hands
 * that root back to whatever container shows the item.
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


public final class MsgItemHolderQuitFamilyLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final StateTextView hintText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final StateTextView statusText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters come in a different order from the fields, with timeText before actionText, so a
   * direct caller must follow this parameter order, as bind does.
   */
  public MsgItemHolderQuitFamilyLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull TextView extraText,
      @NonNull StateTextView hintText, @NonNull TextView timeText,
      @NonNull StateTextView actionText, @NonNull StateTextView statusText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.extraText = extraText;
    this.hintText = hintText;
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
  public static MsgItemHolderQuitFamilyLeftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the resource id being searched, so one throw site serves all seven checks.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.hintText;
      StateTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.actionText;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.statusText;
      StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the passed root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new MsgItemHolderQuitFamilyLeftBinding((ConstraintLayout) rootView, avatarView,
          extraText, hintText, timeText, actionText, statusText, nameText);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message;
    // only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

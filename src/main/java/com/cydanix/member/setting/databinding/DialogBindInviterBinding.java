/*
 * Holds references to the views of the dialog_bind_inviter layout: a StateConstraintLayout root
 * with a StateButton, two images and three text views. bind checks six child ids in a fixed order
 * and builds the holder only when all of them are present. inflate creates the tree first and then
 * delegates to bind. Several field names differ from the ids they are read from, so the id used in
 * bind is the reliable link to the layout.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class DialogBindInviterBinding implements ViewBinding {

  /**
   * Bound from the view with id icon_image.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final StateConstraintLayout root;

  /**
   * Bound from the view with id dialog_title_text.
   */
  @NonNull
  public final TextView titleText;

  public DialogBindInviterBinding(
      @NonNull StateConstraintLayout root, @NonNull StateButton confirmButton,
      @NonNull ImageView closeImage, @NonNull ImageView avatarImage, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView hintText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_inviter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindInviterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout for this cast. The six children are passed in
      // lookup order to match the constructor's parameters.
      return new DialogBindInviterBinding((StateConstraintLayout) rootView, confirmButton,
          closeImage, avatarImage, titleText, messageText, hintText);
    }
    // Example: with confirm_button present but close_image absent, id holds close_image at the
    // break, so its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

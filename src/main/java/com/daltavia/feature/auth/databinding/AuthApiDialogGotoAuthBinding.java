/*
 * Holds typed references to four child views of the auth_api_dialog_goto_auth layout, whose root
 * must be a StateLinearLayout. inflate always inflates without attaching, adds the root to parent
 * itself when asked, and then passes the root to bind. bind looks up each child by id in a fixed
 * order. It either returns a complete binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class AuthApiDialogGotoAuthBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final StateButton cancelButton;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public AuthApiDialogGotoAuthBinding(@NonNull StateLinearLayout rootView,
      @NonNull StateButton cancelButton, @NonNull StateButton confirmButton,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type to StateLinearLayout, so callers do not need a cast.
   */
  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthApiDialogGotoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root instead of parent. bind
    // needs that root to search and cast.
    View root = inflater.inflate(R.layout.auth_api_dialog_goto_auth, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthApiDialogGotoAuthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The title is looked up by the id dialog_title_text, so that is the name reported if it is
      // missing.
      id = R.id.dialog_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ids checked above say nothing about the root's type. If the root is not a
      // StateLinearLayout, this cast throws ClassCastException.
      return new AuthApiDialogGotoAuthBinding((StateLinearLayout) rootView, cancelButton,
          confirmButton, messageText, titleText);
    }
    // getResourceName turns the failing int id into its full "package:id/name" form, for example
    // ending in id/confirm_button, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_game_award_accept layout: a root ConstraintLayout with a cancel button, a
 * message text and a confirm button. inflate builds the view tree and hands it to bind. bind looks
 * up the three children by ID and either builds the binding or throws naming the first missing ID.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogGameAwardAcceptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final StateTextView confirmButton;

  public DialogGameAwardAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView cancelButton, @NonNull TextView messageText,
      @NonNull StateTextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameAwardAcceptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order cancelButton, messageText, confirmButton. If only messageText is
    // missing, the break leaves id at R.id.messageText, and the thrown message carries its
    // resource name.
    missingId: {
      id = R.id.cancelButton;
      StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogGameAwardAcceptBinding((ConstraintLayout) rootView, cancelButton,
          messageText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGameAwardAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. The view is added
    // only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_game_award_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

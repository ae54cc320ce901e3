/*
 * Collects typed references to the views of the dialog_new_user_first_withdraw_to_ali layout.
 * inflate creates the tree and always routes through bind. bind casts the root to ConstraintLayout
 * for both rootView and contentLayout, then looks up eight children in a fixed order: an image,
 * two frames, a state text, and four text views. The first one not found stops the process and
 * causes a NullPointerException naming its resource. Some field names differ from the ids they are
 * bound from, so a maintainer changing the layout has to go by the ids used in bind, not the field
 * names.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogNewUserFirstWithdrawToAliBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView noteText;

  public DialogNewUserFirstWithdrawToAliBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull StateTextView actionText, @NonNull TextView titleText, @NonNull TextView amountText,
      @NonNull TextView tipText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.actionText = actionText;
    this.titleText = titleText;
    this.amountText = amountText;
    this.tipText = tipText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserFirstWithdrawToAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent's layout params apply. Attaching then happens
    // by hand, so when attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_user_first_withdraw_to_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFirstWithdrawToAliBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs first, so a wrong root type throws ClassCastException before any child
      // lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.firstFrameId;
      // findChildViewById searches below rootView, so each frame is typed by the assignment. A
      // view with this id that is not a FrameLayout throws ClassCastException instead of being
      // reported as missing.
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrameId;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.actionTextId;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.infoTextId;
      // The variable is named titleText but looks up infoTextId; renaming either one changes which
      // view this field reaches.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tipTextId;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.noteTextId;
      // This is the last check. If all seven earlier lookups succeed and this one fails, id is
      // noteTextId and the message names it.
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Passing rootView twice, once as
      // rootView and once as the cast contentLayout, is why both fields refer to one view.
      return new DialogNewUserFirstWithdrawToAliBinding((ConstraintLayout) rootView, contentLayout,
          iconImage, firstFrame, secondFrame, actionText, titleText, amountText, tipText, noteText);
    }
    // Reached only after a break, with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

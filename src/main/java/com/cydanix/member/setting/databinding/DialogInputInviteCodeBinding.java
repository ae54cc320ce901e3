/*
 * Holds references to the views of the dialog_input_invite_code layout: a StateConstraintLayout
 * root containing a StateButton, an EditText, two images, a nested StateConstraintLayout and a
 * hint text. inflate creates the tree and bind looks up the six children by id. The holder is
 * returned only if every child is present; otherwise bind throws with the first missing id.
 * Several field names differ from their layout ids, so bind is where each field is tied to its
 * view.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class DialogInputInviteCodeBinding implements ViewBinding {

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView hintText;

  /**
   * A second StateConstraintLayout, found by id input_container inside the root and separate from
   * root.
   */
  @NonNull
  public final StateConstraintLayout inputContainer;

  /**
   * Bound from the view with id confirm_button.
   */
  @NonNull
  public final StateButton submitButton;

  /**
   * Bound from the view with id icon_image.
   */
  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final StateConstraintLayout root;

  public DialogInputInviteCodeBinding(
      @NonNull StateConstraintLayout root, @NonNull StateButton submitButton,
      @NonNull EditText codeInput, @NonNull ImageView clearImage, @NonNull ImageView scanImage,
      @NonNull StateConstraintLayout inputContainer, @NonNull TextView hintText) {
    this.root = root;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.clearImage = clearImage;
    this.scanImage = scanImage;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInviteCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      StateButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.input_container;
      StateConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a
      // StateConstraintLayout, or the cast throws ClassCastException.
      return new DialogInputInviteCodeBinding((StateConstraintLayout) rootView, submitButton,
          codeInput, clearImage, scanImage, inputContainer, hintText);
    }
    // Reached only through a break, with id holding the first missing view. Its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

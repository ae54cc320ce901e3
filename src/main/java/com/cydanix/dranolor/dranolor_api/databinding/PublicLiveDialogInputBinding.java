/*
 * Binds the views of the layout public_live_dialog_input into final typed fields. inflate creates
 * the tree and passes its root to bind, which finds six children by id in order and builds the
 * binding, or throws naming the first id it cannot find. Unlike the other bindings, this one has
 * no container field, and the root is cast to ConstraintLayout only when the binding is
 * constructed, after every lookup has succeeded.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding; getRoot gives access to the root ConstraintLayout, and every child
 * reference is a final field set by the constructor.
 */
public final class PublicLiveDialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * sendButton and sendText are each looked up by id from the root, so bind succeeds no matter
   * where they sit in the tree relative to each other.
   */
  @NonNull
  public final StateConstraintLayout sendButton;

  @NonNull
  public final StateTextView sendText;

  /**
   * Assigns the views without checks; bind is what guarantees they are non-null.
   */
  public PublicLiveDialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputField, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull LinearLayout inputContainer, @NonNull StateConstraintLayout sendButton,
      @NonNull StateTextView sendText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.inputContainer = inputContainer;
    this.sendButton = sendButton;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; the root is added
    // afterward, so attaching needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogInputBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // No cast happens before the lookups, so a root that is not a ConstraintLayout still passes
    // all six lookups and fails only at construction.
    missingId: {
      // Lookups stop at the first miss: if input_field is absent, it is the only id reported, even
      // when later ones are missing too.
      id = DranoLorApiConstants.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = DranoLorApiConstants.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = DranoLorApiConstants.send_button;
      StateConstraintLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.send_text;
      StateTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The cast here throws ClassCastException rather than the NullPointerException below when
      // the root is not a ConstraintLayout.
      return new PublicLiveDialogInputBinding((ConstraintLayout) rootView, inputField, leftIcon,
          rightIcon, inputContainer, sendButton, sendText);
    }
    // Reached only by a break; the failing id becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

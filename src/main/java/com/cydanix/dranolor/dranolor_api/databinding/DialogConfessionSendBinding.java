/*
 * Binds the dialog_confession_send layout: an input field, three images, two containers, five text
 * views, and an optional edText view. inflate creates the tree and passes the root to bind. bind
 * requires twelve children, looked up in a fixed order inside a labeled block, and stops at the
 * first one missing. After constructing the binding, bind looks up edText without requiring it, so
 * edText is the only field that can be null. Several fields come from IDs named differently from
 * the field; the field comments record each pairing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogConfessionSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view with ID confirmText.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Filled from the view with ID submitText.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView sendImage;

  /**
   * The lookup result is assigned as StateConstraintLayout, so a view of another class under the
   * stateLayout ID throws ClassCastException during bind.
   */
  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with ID messageText.
   */
  @NonNull
  public final TextView hintText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.EditText edText;

  /**
   * Does not set edText. Only bind assigns it, after construction, so an instance created directly
   * through this constructor keeps edText null.
   */
  public DialogConfessionSendBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEdit,
      @NonNull ImageView iconImage, @NonNull ImageView closeImage, @NonNull ImageView sendImage,
      @NonNull ConstraintLayout container, @NonNull StateConstraintLayout stateLayout,
      @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView hintText,
      @NonNull TextView confirmText, @NonNull TextView cancelText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.sendImage = sendImage;
    this.container = container;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfessionSendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the missingId block with id still set to the ID that was
    // not found. The success path returns from inside the block, so the error code after it runs
    // only after a break.
    missingId: {
      id = DranoLorApiConstants.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.sendImage;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateLayout;
      StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.confirmText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.messageText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.submitText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // All twelve required views are non-null here. The root is cast to ConstraintLayout and
      // throws ClassCastException if the layout root is another type.
      DialogConfessionSendBinding binding = new DialogConfessionSendBinding((ConstraintLayout) rootView, inputEdit, iconImage,
          closeImage, sendImage, container, stateLayout, titleText, contentText, hintText,
          confirmText, cancelText, tipText);
      // findViewById also checks rootView itself and returns null instead of throwing, so a
      // missing edText leaves the field null and binding still succeeds. The ID comes from R.id
      // directly rather than from DranoLorApiConstants.
      binding.edText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.edText);
      return binding;
    }
    // Reached only through a break. The message carries the resource name of the first missing
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogConfessionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here, so bind gets the layout's own root whether or not
    // it is attached afterwards.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_confession_send, parent, false);
    // With a null parent, attaching throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

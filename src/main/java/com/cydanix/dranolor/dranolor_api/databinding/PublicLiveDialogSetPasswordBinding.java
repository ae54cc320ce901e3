/*
 * Binds the public_live_dialog_set_password layout to fields for its confirm and cancel buttons,
 * PasswordEditText input, hint text and content layout. inflate builds the view tree and passes it
 * to bind. bind finds each child by id in order, with the root reused as the content layout, and
 * returns a binding with every field set. On the first id it cannot find, it throws
 * NullPointerException naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogSetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final StateButton cancelButton;

  /**
   * This field is typed as the module's PasswordEditText, so the view with the password_input id
   * must be that class or a subclass.
   */
  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * This is the root LinearLayout itself, the same object as rootView, and is not looked up by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hintText;

  public PublicLiveDialogSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton confirmButton, @NonNull StateButton cancelButton,
      @NonNull PasswordEditText passwordInput, @NonNull LinearLayout contentLayout,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.passwordInput = passwordInput;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true, addView
    // is called on it, so it must be non-null in that case.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The confirm button comes from the button_first id. Lookups stop at the first null, for
      // example naming password_input when both buttons exist but the input does not.
      id = DranoLorApiConstants.button_first;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.button_cancel;
      StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.password_input;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before text_hint is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id must be reassigned here because the cast above did not change it; otherwise a missing
      // hint view would be reported under password_input.
      id = DranoLorApiConstants.text_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new PublicLiveDialogSetPasswordBinding((LinearLayout) rootView, confirmButton,
          cancelButton, passwordInput, contentLayout, hintText);
    }
    // Only a break reaches this point. The id of the failed step is converted to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

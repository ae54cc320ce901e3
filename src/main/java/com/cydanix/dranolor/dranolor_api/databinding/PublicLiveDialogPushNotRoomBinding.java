/*
 * Binds the public_live_dialog_push_not_room layout to fields for its confirm and cancel buttons,
 * illustration image and content layout. inflate creates the view and defers to bind. bind
 * resolves three children by id, then reuses the root as the content layout. The result is a
 * binding with every field set, or a NullPointerException naming the first id not found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogPushNotRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This button is found through the button_first id, and the cancel button through button_cancel.
   */
  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final StateButton cancelButton;

  @NonNull
  public final ImageView illustration;

  /**
   * bind points this at the root LinearLayout itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public PublicLiveDialogPushNotRoomBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton confirmButton, @NonNull StateButton cancelButton,
      @NonNull ImageView illustration, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.illustration = illustration;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogPushNotRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only shapes its layout params; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_push_not_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogPushNotRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order and stop at the first null. For example, with button_first
      // present but button_cancel absent, the exception names button_cancel.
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

      id = DranoLorApiConstants.image_illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a non-LinearLayout root throws
      // ClassCastException only when no id is missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new PublicLiveDialogPushNotRoomBinding((LinearLayout) rootView, confirmButton,
          cancelButton, illustration, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

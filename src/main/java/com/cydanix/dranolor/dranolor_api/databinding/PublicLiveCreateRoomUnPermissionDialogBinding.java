/*
 * Binds a dialog layout whose FrameLayout root holds a title, a message, a StateButton for
 * confirming and a divider view. inflate() builds the tree from its layout resource and hands the
 * root to bind(). bind() looks up the four children in that order and builds an immutable binding.
 * The first child not found stops binding with a NullPointerException naming its resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveCreateRoomUnPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * divider is typed as plain View, so any view class under dividerId satisfies bind().
   */
  @NonNull
  public final View divider;

  public PublicLiveCreateRoomUnPermissionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull StateButton confirmButton,
      @NonNull TextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCreateRoomUnPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.public_live_create_room_un_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCreateRoomUnPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DranoLorApiConstants.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // confirmButton must be a StateButton; a view of another class under confirmButtonId makes
      // the assignment throw ClassCastException.
      id = DranoLorApiConstants.confirmButtonId;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; the root must itself be a
      // FrameLayout for the cast to pass.
      return new PublicLiveCreateRoomUnPermissionDialogBinding((FrameLayout) rootView, titleText,
          confirmButton, messageText, divider);
    }
    // id still holds whichever of the four ids failed, e.g. messageTextId when the title and
    // button were found but the message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

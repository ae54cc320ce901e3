/*
 * Holds typed references to the views of the dialog_family_room_list layout. inflate builds the
 * view tree, and bind finds each required child by id and hands them all to the constructor. The
 * root must be a StateConstraintLayout and all three children must be present; otherwise bind
 * throws rather than return a partial binding.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class DialogFamilyRoomListBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  public DialogFamilyRoomListBinding(@NonNull StateConstraintLayout rootView,
      @NonNull RecyclerView roomList, @NonNull TextView titleText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent's layout params without attaching the view, and
    // attaching happens next. A null parent with attachToParent true therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_family_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyRoomListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that was not found.
      // Lookups run in this order, so with roomListId missing the message names it even if later
      // children are also absent.
      id = R.id.roomListId;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirmTextId;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a StateConstraintLayout.
      return new DialogFamilyRoomListBinding((StateConstraintLayout) rootView, roomList, titleText,
          confirmText);
    }
    // getResourceName turns the numeric id into its full resource name, in Android's
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

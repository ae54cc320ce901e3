/*
 * Gives typed access to the common room dialog layout, whose LinearLayout root holds two buttons,
 * a nested LinearLayout, a further StateButton and two TextViews. bind looks up the children by id
 * in a fixed nested order and builds the binding only when all are present; inflate inflates the
 * layout and then calls bind. The root view plays two roles: it is cast once and passed both as
 * root and as linearLayout2, so changes made through either field act on the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class DranoLorDialogRoomCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final StateButton stateButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final StateButton stateButton2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public DranoLorDialogRoomCommonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull StateButton stateButton, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull StateButton stateButton2,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.root = rootView;
    this.button = button;
    this.stateButton = stateButton;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.stateButton2 = stateButton2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public static DranoLorDialogRoomCommonBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If button, stateButton and linearLayout exist but
    // room_common_state_button2 does not, the exception names room_common_state_button2.
    int id = DranoLorApiIds.dialog_first_button;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = DranoLorApiIds.dialog_second_button;
      StateButton stateButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (stateButton != null) {
        id = DranoLorApiIds.room_common_linear_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
          // The root layout is also bound as the second linear layout
          LinearLayout linearLayout2 = (LinearLayout) rootView;
          // The root cast just above sits between lookups but never updates id, so the root can
          // never be the view named in the missing-view message. A root of the wrong type fails
          // with a ClassCastException only after the first three lookups have succeeded.
          id = DranoLorApiIds.room_common_state_button2;
          StateButton stateButton2 = (StateButton) ViewBindings.findChildViewById(rootView, id);
          if (stateButton2 != null) {
            id = DranoLorApiIds.dialog_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
              id = DranoLorApiIds.room_common_text_view2;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (textView2 != null) {
                return new DranoLorDialogRoomCommonBinding(linearLayout2, button, stateButton,
                    linearLayout, linearLayout2, stateButton2, textView, textView2);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the six id lookups returned null; the message uses the resource
    // name of that last id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DranoLorDialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below requires a non-null parent
    // when attachToParent is true, and bind then runs on the same view either way.
    View root = inflater.inflate(DranoLorApiLayouts.friend_live_dialog_room_common, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}

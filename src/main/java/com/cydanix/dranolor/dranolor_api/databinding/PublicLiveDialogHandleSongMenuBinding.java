/*
 * Binds the song menu layout. inflate builds the layout and hands its root to bind. bind looks for
 * four StateButton children and one divider View, and constructs the binding only when all five
 * are found. The root must be a StateLinearLayout. The first child that is missing, in lookup
 * order, is reported by resource name in a NullPointerException.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogHandleSongMenuBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final StateButton firstButton;

  @NonNull
  public final StateButton secondButton;

  @NonNull
  public final StateButton thirdButton;

  @NonNull
  public final StateButton fourthButton;

  @NonNull
  public final View divider;

  public PublicLiveDialogHandleSongMenuBinding(@NonNull StateLinearLayout rootView,
      @NonNull StateButton firstButton, @NonNull StateButton secondButton,
      @NonNull StateButton thirdButton, @NonNull StateButton fourthButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate itself never attaches the view; attachToParent only decides whether addView runs, and
   * that call needs a non-null parent.
   */
  @NonNull
  public static PublicLiveDialogHandleSongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_handle_song_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHandleSongMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it naming the missing view; a
    // new check that breaks before assigning id will not compile.
    missingId: {
      id = DranoLorApiConstants.song_menu_first_button;
      StateButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.song_menu_second_button;
      StateButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.song_menu_third_button;
      StateButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.song_menu_fourth_button;
      StateButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class under this id passes. For the
      // buttons, a non-StateButton under a matching id throws ClassCastException on assignment.
      id = DranoLorApiConstants.song_menu_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a StateLinearLayout fails with
      // ClassCastException only after all five children were found.
      return new PublicLiveDialogHandleSongMenuBinding((StateLinearLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, divider);
    }
    // The full resource name from getResourceName, rather than the raw number, is what appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the owner menu dialog layout in an object whose fields point straight at its title,
 * divider and five buttons, so callers need not search the view tree themselves. inflate builds
 * the view from the layout resource, attaches it to a parent if asked, and hands it to bind. bind
 * looks up each required child by id in a fixed order and either returns a binding with every
 * field set or throws. Every field is final and set once in the constructor, so a binding
 * describes one inflated view for its whole life.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogOwnerMenuBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to StateLinearLayout; getRoot returns it.
   */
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
  public final StateButton fifthButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  public PublicLiveDialogOwnerMenuBinding(@NonNull StateLinearLayout rootView,
      @NonNull StateButton firstButton, @NonNull StateButton secondButton,
      @NonNull StateButton thirdButton, @NonNull StateButton fourthButton,
      @NonNull StateButton fifthButton, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; addView attaches it only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_owner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogOwnerMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id still holds the id
    // just tried. Lookups run in field order and stop at the first miss, so only one view is
    // reported: if the first two buttons exist but button_third does not, the exception names
    // button_third and later ids are never checked.
    missingId: {
      id = DranoLorApiConstants.button_first;
      StateButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.button_second;
      StateButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.button_third;
      StateButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.button_fourth;
      StateButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.button_fifth;
      StateButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = DranoLorApiConstants.menu_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // StateLinearLayout fails with ClassCastException rather than the missing-view error.
      return new PublicLiveDialogOwnerMenuBinding((StateLinearLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, divider, titleText);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message; reaching this point means no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

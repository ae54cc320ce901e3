/*
 * Gives typed access to the views of the edit-info dialog layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws with its name,
 * and otherwise passes every view to the constructor. The result holds only final view references
 * and no other state.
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
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogEditInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final StateConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout root;

  public FamilyDialogEditInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull EditText editText,
      @NonNull ImageView clearIcon, @NonNull ImageView helpIcon,
      @NonNull StateConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull StateTextView submitButton, @NonNull TextView hintText) {
    // Stores the views as given, with no checks; bind calls this only after every lookup has
    // returned non-null.
    this.root = root;
    this.container = container;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.helpIcon = helpIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogEditInfoLayout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return FamilyDialogEditInfoBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id it searched for,
    // which the code after the block reports.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.editTextId;
      // findChildViewById searches below rootView; if a view has this id but a different class,
      // the cast throws ClassCastException.
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.clearIconId;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageId;
      ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.contentLayoutId;
      StateConstraintLayout contentLayout =
          (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleTextId;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionButtonId;
      StateTextView submitButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.hintTextId;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new FamilyDialogEditInfoBinding((ConstraintLayout) rootView, container, editText,
          clearIcon, helpIcon, contentLayout, titleText, submitButton, hintText);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, for the
    // message; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

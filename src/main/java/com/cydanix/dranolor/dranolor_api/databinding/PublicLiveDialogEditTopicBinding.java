/*
 * Binds a dialog layout whose StateRelativeLayout root contains title and content EditTexts, a
 * confirm button, two icons and a count text. inflate builds the tree and calls bind. bind checks
 * six children in order and either returns a binding whose final fields are all non-null or
 * throws, naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogEditTopicBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout rootView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView countText;

  /**
   * Assigns the given views as they are; no lookup happens here.
   */
  public PublicLiveDialogEditTopicBinding(@NonNull StateRelativeLayout rootView,
      @NonNull StateButton confirmButton, @NonNull EditText titleEditText,
      @NonNull EditText contentEditText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleEditText = titleEditText;
    this.contentEditText = contentEditText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.countText = countText;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogEditTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the explicit addView below applies attachToParent.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogEditTopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogEditTopicBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing child view.
    missingId: {
      id = DranoLorApiConstants.confirmButtonId;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleEditTextId;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.contentEditTextId;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      // leftIcon is looked up by leftIconId and rightIcon by firstIconId, the constant the
      // edit-room-name binding uses for its leftIcon; each field gets whichever view carries that
      // id in this layout.
      id = DranoLorApiConstants.leftIconId;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstIconId;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // countText is checked last, so if it and an earlier view are both missing, the earlier
      // view's id is the one reported.
      id = DranoLorApiConstants.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new PublicLiveDialogEditTopicBinding((StateRelativeLayout) rootView, confirmButton,
          titleEditText, contentEditText, leftIcon, rightIcon, countText);
    }
    // Example: with titleEditText absent, only confirmButton has passed, id equals
    // titleEditTextId, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

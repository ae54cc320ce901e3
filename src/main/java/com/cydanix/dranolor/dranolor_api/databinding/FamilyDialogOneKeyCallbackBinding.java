/*
 * Binds the one-key callback dialog layout, rooted in a StateConstraintLayout, to an input field,
 * an icon, name and time texts, and a confirm button. inflate inflates the layout resource and
 * forwards the root to bind. bind finds the five children in order and throws with the name of the
 * first one missing. Otherwise it builds the binding, in which container and root are the same
 * view.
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
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogOneKeyCallbackBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout container;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final StateTextView confirmButton;

  @NonNull
  public final StateConstraintLayout root;

  public FamilyDialogOneKeyCallbackBinding(@NonNull StateConstraintLayout root,
      @NonNull StateConstraintLayout container, @NonNull EditText inputText,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull StateTextView confirmButton) {
    // Plain assignment of the views from bind, with no null checks.
    this.root = root;
    this.container = container;
    this.inputText = inputText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogOneKeyCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; nothing is attached yet.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogOneKeyCallbackLayout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return FamilyDialogOneKeyCallbackBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogOneKeyCallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a StateConstraintLayout; otherwise this cast throws before any lookup.
      StateConstraintLayout container = (StateConstraintLayout) rootView;

      id = DranoLorApiConstants.inputTextId;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageId;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: with input and icon present but both texts
      // missing, the name text's id is named.
      id = DranoLorApiConstants.oneKeyNameTextId;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.oneKeyTimeTextId;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionButtonId;
      StateTextView confirmButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Arguments follow the parameter order, with root first and container second, and both are
      // rootView.
      return new FamilyDialogOneKeyCallbackBinding((StateConstraintLayout) rootView, container,
          inputText, iconImage, nameText, timeText, confirmButton);
    }
    // getResources().getResourceName throws Resources.NotFoundException if id is not a valid
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

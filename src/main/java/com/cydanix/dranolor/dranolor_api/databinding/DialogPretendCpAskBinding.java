/*
 * Binds the layout named by pretendCpAskLayout to typed references for its root ConstraintLayout,
 * an image, a plain text and two StateTextView children. inflate creates the views and passes the
 * root to bind. bind looks each child up by id in order and throws, naming the first missing id,
 * if any child is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPretendCpAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Looked up with stateTextId, and stateText2 with stateText2Id; the found views are assigned to
   * StateTextView variables, so those ids must refer to views of that type.
   */
  @NonNull
  public final StateTextView stateText1;

  @NonNull
  public final TextView text;

  @NonNull
  public final StateTextView stateText2;

  public DialogPretendCpAskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull StateTextView stateText1, @NonNull TextView text,
      @NonNull StateTextView stateText2) {
    this.rootView = rootView;
    this.image = image;
    this.stateText1 = stateText1;
    this.text = text;
    this.stateText2 = stateText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPretendCpAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; addView then attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.pretendCpAskLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPretendCpAskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = DranoLorApiConstants.imageId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateTextId;
      StateTextView stateText1 = ViewBindings.findChildViewById(rootView, id);
      if (stateText1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textId;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateText2Id;
      StateTextView stateText2 = ViewBindings.findChildViewById(rootView, id);
      if (stateText2 == null) {
        break missingId;
      }

      // Reached only after all four children are found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new DialogPretendCpAskBinding((ConstraintLayout) rootView, image, stateText1, text,
          stateText2);
    }
    // For example, if image and stateText1 are found but text is missing, id holds textId, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_cp_pk_result_fail layout, rooted at a ConstraintLayout, to two image views and
 * one text view. inflate builds the views and passes the root to bind. bind constructs the binding
 * only after all three children are found, and otherwise throws a NullPointerException naming the
 * missing one.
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

public final class DialogCpPkResultFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID resultIconImage.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the view with ID resultMessageText.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView resultImage;

  public DialogCpPkResultFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView resultImage, @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpPkResultFailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of the block with id still set to that lookup's ID; the success
    // path returns inside the block. For example, with no resultIconImage view, the code after the
    // block reports resultIconImage.
    missingId: {
      id = DranoLorApiConstants.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.resultMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogCpPkResultFailBinding((ConstraintLayout) rootView, resultImage, iconImage,
          messageText);
    }
    // Runs only after a break; the resource name for id replaces the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCpPkResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attaching is done manually below, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_cp_pk_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

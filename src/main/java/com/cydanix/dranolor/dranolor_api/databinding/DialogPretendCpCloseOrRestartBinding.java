/*
 * Binds the views of the dialog_pretend_cp_close_or_restart layout to typed fields. inflate builds
 * the tree from the layout resource and passes it to bind, which finds each required child by id.
 * bind then either returns the binding or throws, naming the first missing child. bind can also be
 * used on its own for an existing tree.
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

public final class DialogPretendCpCloseOrRestartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final TextView secondText;

  /**
   * Arguments follow field order, which here puts firstText before secondStateText, unlike the
   * change-process dialog binding; bind passes them in that same order.
   */
  public DialogPretendCpCloseOrRestartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull StateTextView firstStateText,
      @NonNull TextView firstText, @NonNull StateTextView secondStateText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstStateText = firstStateText;
    this.firstText = firstText;
    this.secondStateText = secondStateText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPretendCpCloseOrRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by addView below, so with attachToParent true a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_pretend_cp_close_or_restart,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPretendCpCloseOrRestartBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw with id still set to that view's id, so the message
    // names the first missing view in this order.
    missingId: {
      id = DranoLorApiConstants.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // firstStateText is found by the firstActionText id, and secondStateText below by
      // secondActionText; in this binding the field names and the ids differ.
      id = DranoLorApiConstants.firstActionText;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondActionText;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPretendCpCloseOrRestartBinding((ConstraintLayout) rootView, imageView,
          firstStateText, firstText, secondStateText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

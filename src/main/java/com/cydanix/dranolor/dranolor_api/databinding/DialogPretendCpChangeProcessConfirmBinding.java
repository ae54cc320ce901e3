/*
 * Binds the views of the dialog_pretend_cp_change_process_confirm layout to typed fields. inflate
 * builds the tree from the layout resource and passes it to bind, which finds each required child
 * by id and builds the binding. bind can also be called on its own for a tree that already exists.
 * If any child is absent, bind throws, so a returned instance never holds a null field.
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

public final class DialogPretendCpChangeProcessConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Only stores what it is given; no lookup or null check happens here.
   */
  public DialogPretendCpChangeProcessConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull StateTextView firstStateText,
      @NonNull StateTextView secondStateText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstStateText = firstStateText;
    this.secondStateText = secondStateText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPretendCpChangeProcessConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done below by addView, so a null parent is fine
    // unless attachToParent is true, in which case addView throws NullPointerException.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_pretend_cp_change_process_confirm,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPretendCpChangeProcessConfirmBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so the throw below sees that
    // view's id. The lookups run in order, so if firstText and secondText are both absent, only
    // firstText is named.
    missingId: {
      id = DranoLorApiConstants.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstStateText;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondStateText;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPretendCpChangeProcessConfirmBinding((ConstraintLayout) rootView, imageView,
          firstStateText, secondStateText, firstText, secondText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

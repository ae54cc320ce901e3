/*
 * Binds the feedback dialog's message list and submit button to typed fields. bind looks them up
 * under the root, the list first, and then either builds the binding around the root cast to
 * ConstraintLayout or throws naming the first missing id. Both inflate overloads end in bind.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_dialog_feedback.xml. */
public final class AifDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessage;

  @NonNull
  public final android.widget.TextView btnSubmit;

  private AifDialogFeedbackBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvMessage, @NonNull android.widget.TextView btnSubmit) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only when asked avoids attaching twice; the parent,
    // which must be non-null when attachToParent is true, supplies layout params.
    View root = inflater.inflate(R.layout.aif_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifDialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Control reaches the return only when both lookups succeed; any break falls through to the
    // throw, with id still holding the failed lookup's id.
    missingId: {
      id = R.id.rvMessage;
      androidx.recyclerview.widget.RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      android.widget.TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      return new AifDialogFeedbackBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvMessage, btnSubmit);
    }
    // getResourceName expands the id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

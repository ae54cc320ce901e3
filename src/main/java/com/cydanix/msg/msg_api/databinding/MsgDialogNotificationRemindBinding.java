/*
 * Wraps the dialog_notification_remind layout, whose root is a StateConstraintLayout holding an
 * image, a StateTextView and two plain text views. inflate builds the tree and hands it to bind.
 * bind looks up each child by ID and builds the binding only when all four exist; otherwise it
 * throws, naming the first ID it could not find.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgDialogNotificationRemindBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  public MsgDialogNotificationRemindBinding(@NonNull StateConstraintLayout root,
      @NonNull ImageView image, @NonNull StateTextView stateText, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.root = root;
    this.image = image;
    this.stateText = stateText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgDialogNotificationRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from parent, so the root still gets parent's layout params.
    // It is then added only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogNotificationRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that failed. The same exception
    // path therefore serves all four views.
    missingId: {
      id = R.id.remindImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This view is found as a StateTextView. If the view with this ID is a plain TextView, the
      // generic lookup fails with a ClassCastException rather than the missing-ID error.
      id = R.id.remindStateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.remindFirstText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.remindSecondText;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout for this cast to succeed.
      return new MsgDialogNotificationRemindBinding((StateConstraintLayout) rootView, image,
          stateText, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

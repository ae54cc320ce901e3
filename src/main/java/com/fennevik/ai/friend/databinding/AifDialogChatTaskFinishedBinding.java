/*
 * Gives typed access to the task-finished dialog's next-story button, user image and countdown
 * text. inflate builds the layout and passes its root to bind, which finds the three views among
 * the root's descendants in order and throws NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout or the cast throws.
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

/** View binding of layout/aif_dialog_chat_task_finished.xml. */
public final class AifDialogChatTaskFinishedBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnNextStory;

  @NonNull
  public final android.widget.ImageView ivTaskFinishUser;

  @NonNull
  public final android.widget.TextView tvCountDown;

  private AifDialogChatTaskFinishedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView btnNextStory, @NonNull android.widget.ImageView ivTaskFinishUser, @NonNull android.widget.TextView tvCountDown) {
    this.rootView = rootView;
    this.btnNextStory = btnNextStory;
    this.ivTaskFinishUser = ivTaskFinishUser;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifDialogChatTaskFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifDialogChatTaskFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so the view is not attached twice;
    // the parent only lends layout params, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aif_dialog_chat_task_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifDialogChatTaskFinishedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id on the missing view;
    // if ivTaskFinishUser is absent, the message names it even when tvCountDown is also absent.
    missingId: {
      id = R.id.btnNextStory;
      android.widget.TextView btnNextStory = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStory == null) {
        break missingId;
      }
      id = R.id.ivTaskFinishUser;
      android.widget.ImageView ivTaskFinishUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskFinishUser == null) {
        break missingId;
      }
      id = R.id.tvCountDown;
      android.widget.TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }
      return new AifDialogChatTaskFinishedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnNextStory, ivTaskFinishUser, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

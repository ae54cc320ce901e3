/*
 * Binds the views of the msg_dialog_harassment_msg layout by id and exposes the cancel button, the
 * content text and the continue button, with the StateRelativeLayout root returned by getRoot.
 * inflate always inflates without attaching, adds the root to parent itself when asked, then hands
 * the root to bind. bind looks up each required view in turn and fails with the name of the first
 * id it cannot find.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgDialogHarassmentMsgBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout rootView;

  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final StateTextView continueButton;

  /**
   * Stores the given views as they are, without checks; bind is the path that ensures each one was
   * found.
   */
  public MsgDialogHarassmentMsgBinding(@NonNull StateRelativeLayout rootView,
      @NonNull StateTextView cancelButton, @NonNull TextView contentText,
      @NonNull StateTextView continueButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogHarassmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, while the attach
    // happens through addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_dialog_harassment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogHarassmentMsgBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break out of missingId it names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.msg_harassment_cancel;
      StateTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.msg_harassment_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.msg_harassment_continue;
      StateTextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.msg_harassment_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not found by id; casting it throws ClassCastException if bind receives a view
      // that is not a StateRelativeLayout.
      return new MsgDialogHarassmentMsgBinding((StateRelativeLayout) rootView, cancelButton,
          contentText, continueButton, titleText);
    }
    // getResourceName turns the failing id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

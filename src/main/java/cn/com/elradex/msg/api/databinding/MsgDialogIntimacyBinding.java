/*
 * Binds the msg_dialog_intimacy layout, whose StateLinearLayout root holds a StateTextView button,
 * a description TextView and two ImageViews, myAvatar and targetAvatar. inflate creates the view
 * tree and bind resolves it. bind checks ids in the order button, description, myAvatar,
 * targetAvatar and stops at the first one that is missing.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgDialogIntimacyBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final StateTextView button;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final ImageView targetAvatar;

  /**
   * Fields are final and set only here, so a binding keeps referring to the views found when bind
   * ran.
   */
  public MsgDialogIntimacyBinding(@NonNull StateLinearLayout rootView,
      @NonNull StateTextView button, @NonNull TextView descText, @NonNull ImageView myAvatar,
      @NonNull ImageView targetAvatar) {
    this.rootView = rootView;
    this.button = button;
    this.descText = descText;
    this.myAvatar = myAvatar;
    this.targetAvatar = targetAvatar;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.msg_dialog_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogIntimacyBinding bind(@NonNull View rootView) {
    // id is left at the value that failed, so the error message below can name it.
    int id;
    missingId: {
      id = R.id.msg_intimacy_btn;
      StateTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.msg_my_avatar;
      ImageView myAvatar = rootView.findViewById(id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.msg_target_avatar;
      ImageView targetAvatar = rootView.findViewById(id);
      if (targetAvatar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException for any root that
      // is not a StateLinearLayout.
      return new MsgDialogIntimacyBinding((StateLinearLayout) rootView, button, descText, myAvatar,
          targetAvatar);
    }
    // A missing view surfaces as NullPointerException with its resource name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

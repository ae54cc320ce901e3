/*
 * Wraps an existing request-question card whose root is a StateConstraintLayout. bind verifies
 * four required children in order: avatar, close icon, description, title. It then builds a
 * binding that stores only the root. If a child is absent, it throws with the resource name of the
 * first missing ID.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class MsgLayoutRequestQuestionBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  /**
   * The four child views are accepted but not kept, so this binding gives access only to the root.
   */
  public MsgLayoutRequestQuestionBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageClose, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutRequestQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checking stops at the first null lookup, so later views are not searched once one is found
    // missing.
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout for this cast; another root type throws
      // ClassCastException.
      return new MsgLayoutRequestQuestionBinding((StateConstraintLayout) rootView, imageAvatar,
          imageClose, textDesc, textTitle);
    }
    // id is the ID of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

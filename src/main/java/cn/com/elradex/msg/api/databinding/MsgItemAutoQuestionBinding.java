/*
 * Gives typed access to the views of the msg_item_auto_question layout. inflate builds the view
 * tree with parent-aware layout params and passes its root to bind. bind looks up each required
 * child by ID, in a fixed order. It then either wraps the StateConstraintLayout root in a binding
 * or throws, naming the first child it could not find.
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

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class MsgItemAutoQuestionBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final TextView textQuestion;

  /**
   * imageMark must be supplied, but only rootView and textQuestion are kept as fields, so callers
   * reach just the question text through this binding.
   */
  public MsgItemAutoQuestionBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageMark, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemAutoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // still using parent for layout params; the root is added to parent separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.msg_item_auto_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemAutoQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageMark;
      // findViewById searches rootView and all its descendants; a null result means the layout has
      // no view with that ID.
      ImageView imageMark = rootView.findViewById(id);
      if (imageMark == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StateConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-view exception.
      return new MsgItemAutoQuestionBinding((StateConstraintLayout) rootView, imageMark,
          textQuestion);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

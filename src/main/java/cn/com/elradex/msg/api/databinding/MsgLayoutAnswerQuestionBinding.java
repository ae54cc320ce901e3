/*
 * Binds the answer-question panel, whose root is a ConstraintLayout, to typed fields. inflate
 * builds it from msg_layout_answer_question and hands the root to bind. bind demands eleven child
 * views, looked up in a fixed order, and reuses the root itself as layoutRoot. On success it
 * returns a binding exposing the answer button, the input field, the clear icon, the avatar, the
 * remaining-count text, the request text and the root. Otherwise it throws with the ID of the
 * first missing view.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class MsgLayoutAnswerQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateButton buttonAnswer;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final ImageView imageAnswerClear;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Always the same object as rootView when created through bind, because bind passes the cast
   * root rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textRemainCount;

  @NonNull
  public final TextView textRequest;

  /**
   * Fourteen views are accepted, but only eight are assigned to fields. The rest, such as
   * imageAnswer, layoutEditRoot and the colon and description texts, still have to exist for bind
   * to succeed.
   */
  public MsgLayoutAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton buttonAnswer, @NonNull EditText editTextAnswer,
      @NonNull ImageView imageAnswer, @NonNull ImageView imageAnswerClear,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageRequest,
      @NonNull StateConstraintLayout layoutEditRoot, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView textAnswerColon, @NonNull TextView textAskColon, @NonNull TextView textDesc,
      @NonNull TextView textRemainCount, @NonNull TextView textRequest) {
    this.rootView = rootView;
    this.buttonAnswer = buttonAnswer;
    this.editTextAnswer = editTextAnswer;
    this.imageAnswerClear = imageAnswerClear;
    this.imageAvatar = imageAvatar;
    this.layoutRoot = layoutRoot;
    this.textRemainCount = textRemainCount;
    this.textRequest = textRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the inflater returns the panel's root; it is
    // attached by hand afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_layout_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutAnswerQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow a fixed sequence; when several views are missing, the exception reports
      // only the earliest, e.g. buttonAnswer before editTextAnswer.
      id = R.id.buttonAnswer;
      StateButton buttonAnswer = rootView.findViewById(id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.editTextAnswer;
      EditText editTextAnswer = rootView.findViewById(id);
      if (editTextAnswer == null) {
        break missingId;
      }

      // Required even though the binding does not keep it; a layout without imageAnswer makes bind
      // throw.
      id = R.id.imageAnswer;
      ImageView imageAnswer = rootView.findViewById(id);
      if (imageAnswer == null) {
        break missingId;
      }

      id = R.id.imageAnswerClear;
      ImageView imageAnswerClear = rootView.findViewById(id);
      if (imageAnswerClear == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageRequest;
      ImageView imageRequest = rootView.findViewById(id);
      if (imageRequest == null) {
        break missingId;
      }

      // This lookup expects a StateConstraintLayout; a view of another type under this ID would
      // fail the implicit cast from findViewById.
      id = R.id.layoutEditRoot;
      StateConstraintLayout layoutEditRoot = rootView.findViewById(id);
      if (layoutEditRoot == null) {
        break missingId;
      }

      // Taking the root instead of a child means layoutRoot needs no ID of its own in the layout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.textAnswerColon;
      TextView textAnswerColon = rootView.findViewById(id);
      if (textAnswerColon == null) {
        break missingId;
      }

      id = R.id.textAskColon;
      TextView textAskColon = rootView.findViewById(id);
      if (textAskColon == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textRemainCount;
      TextView textRemainCount = rootView.findViewById(id);
      if (textRemainCount == null) {
        break missingId;
      }

      id = R.id.textRequest;
      TextView textRequest = rootView.findViewById(id);
      if (textRequest == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the positions matter because
      // many share a type, such as the five ImageViews and five TextViews.
      return new MsgLayoutAnswerQuestionBinding((ConstraintLayout) rootView, buttonAnswer,
          editTextAnswer, imageAnswer, imageAnswerClear, imageAvatar, imageRequest, layoutEditRoot,
          layoutRoot, textAnswerColon, textAskColon, textDesc, textRemainCount, textRequest);
    }
    // Runs only after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

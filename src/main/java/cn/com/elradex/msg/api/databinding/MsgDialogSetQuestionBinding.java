/*
 * Binds the msg_dialog_set_question layout: a ConstraintLayout root holding an EditText inside a
 * StateConstraintLayout, clear and close images, a RecyclerView, a remaining-count text, a replace
 * TextView and a StateButton for sending. inflate inflates without attaching, adds the root to
 * parent when asked, and passes the root to bind. bind looks up eleven ids in order, stops at the
 * first one not found, and throws NullPointerException carrying that id's resource name. The root
 * also serves as rootLayout, so two fields refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class MsgDialogSetQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textRemainCount;

  @NonNull
  public final TextView replaceButton;

  @NonNull
  public final StateButton sendButton;

  @NonNull
  public final StateConstraintLayout editTextRootLayout;

  /**
   * Parameter order follows the lookup order in bind, not the field order. For example,
   * replaceButton comes before sendButton, and rootLayout sits between editTextRootLayout and
   * recyclerView, so callers must match positions carefully.
   */
  public MsgDialogSetQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView replaceButton, @NonNull StateButton sendButton,
      @NonNull EditText editText, @NonNull ImageView clearImage, @NonNull ImageView closeImage,
      @NonNull ImageView femaleMarkImage, @NonNull StateConstraintLayout editTextRootLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView recommendText, @NonNull TextView textRemainCount,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.clearImage = clearImage;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.textRemainCount = textRemainCount;
    this.replaceButton = replaceButton;
    this.sendButton = sendButton;
    this.editTextRootLayout = editTextRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogSetQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.msg_dialog_set_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogSetQuestionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.buttonReplace;
      TextView replaceButton = rootView.findViewById(id);
      if (replaceButton == null) {
        break missingId;
      }

      id = R.id.buttonSendQuestion;
      StateButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView clearImage = rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageFemaleMark;
      ImageView femaleMarkImage = rootView.findViewById(id);
      if (femaleMarkImage == null) {
        break missingId;
      }

      id = R.id.layoutEditTextRoot;
      StateConstraintLayout editTextRootLayout = rootView.findViewById(id);
      if (editTextRootLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up. This throws ClassCastException if it is
      // not a ConstraintLayout, and because the cast sits between lookups, that can happen only
      // after the first seven views were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textRecomQuestion;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.textRemainCount;
      TextView textRemainCount = rootView.findViewById(id);
      if (textRemainCount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters, so getRoot and
      // rootLayout return the same ConstraintLayout.
      return new MsgDialogSetQuestionBinding(rootLayout, replaceButton, sendButton, editText,
          clearImage, closeImage, femaleMarkImage, editTextRootLayout, rootLayout, recyclerView,
          recommendText, textRemainCount, titleText);
    }
    // For example, if textRemainCount is absent, id still holds R.id.textRemainCount and the
    // message ends with its resource name; the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

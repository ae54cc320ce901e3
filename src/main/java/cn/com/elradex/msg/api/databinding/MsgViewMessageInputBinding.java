/*
 * Binds the message input bar layout by searching each required child id under the root in turn.
 * The first absence throws a NullPointerException with that id's resource name, and success builds
 * the binding. The root is cast to ConstraintLayout partway through the chain, and that one cast
 * object is passed twice, as the constructor's rootView and rootLayout; getRoot reads rootLayout.
 * bind also requires the barrier and several container views to be present even though no field
 * refers to them.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;
import cn.com.elradex.msg.api.view.AudioRecordButton;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;

public final class MsgViewMessageInputBinding implements ViewBinding {
  @NonNull
  public final RecyclerView bottomRecycle;

  @NonNull
  public final ImageView btnAudioRecord;

  @NonNull
  public final ImageView extendAddBtn;

  @NonNull
  public final RelativeLayout extendBottomLayout;

  @NonNull
  public final AudioRecordButton inputAudioButton;

  @NonNull
  public final UiKitEmojiconGifEditText inputEditText;

  @NonNull
  public final ImageView inputEmoji;

  @NonNull
  public final LinearLayout inputOptionsArea;

  @NonNull
  public final Button inputSendButton;

  @NonNull
  public final LinearLayout layoutEmoji;

  /**
   * Set by bind to the root view itself, not to a nested child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes the root twice, as rootView and rootLayout; only rootLayout is stored, so passing
   * different objects makes getRoot return the second.
   */
  public MsgViewMessageInputBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RecyclerView bottomRecycle, @NonNull ImageView btnAudioRecord,
      @NonNull ImageView extendAddBtn, @NonNull RelativeLayout extendBottomLayout,
      @NonNull AudioRecordButton inputAudioButton,
      @NonNull UiKitEmojiconGifEditText inputEditText, @NonNull ImageView inputEmoji,
      @NonNull LinearLayout inputOptionsArea, @NonNull Button inputSendButton,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutEmoji,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout msgInputLayout,
      @NonNull TextView tvMsgInputBtRefer, @NonNull TextView tvMsgInputTopLine) {
    this.bottomRecycle = bottomRecycle;
    this.btnAudioRecord = btnAudioRecord;
    this.extendAddBtn = extendAddBtn;
    this.extendBottomLayout = extendBottomLayout;
    this.inputAudioButton = inputAudioButton;
    this.inputEditText = inputEditText;
    this.inputEmoji = inputEmoji;
    this.inputOptionsArea = inputOptionsArea;
    this.inputSendButton = inputSendButton;
    this.layoutEmoji = layoutEmoji;
    this.rootLayout = rootLayout;
  }

  /**
   * Bind msg view message input binding.
   *
   * @param rootView	the root view
   * @return the msg view message input binding
   */
  @NonNull
  public static MsgViewMessageInputBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of a failed lookup survives the break and is named
    // in the exception.
    int id;
    // Each step assigns id, looks the view up in the root's subtree and leaves the block on null;
    // success returns inside the block, so the code after it runs only for a missing view. With
    // both input_emoji and layout_emoji absent, input_emoji is reported because it is checked
    // first.
    missingId: {
      // A constraint Barrier is a View, so it is found and required like any other child.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_recycle;
      RecyclerView bottomRecycle = rootView.findViewById(id);
      if (bottomRecycle == null) {
        break missingId;
      }

      id = R.id.btn_audio_record;
      ImageView btnAudioRecord = rootView.findViewById(id);
      if (btnAudioRecord == null) {
        break missingId;
      }

      id = R.id.extend_add_btn;
      ImageView extendAddBtn = rootView.findViewById(id);
      if (extendAddBtn == null) {
        break missingId;
      }

      id = R.id.extend_bottom_layout;
      RelativeLayout extendBottomLayout = rootView.findViewById(id);
      if (extendBottomLayout == null) {
        break missingId;
      }

      id = R.id.input_audio_button;
      AudioRecordButton inputAudioButton = rootView.findViewById(id);
      if (inputAudioButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      UiKitEmojiconGifEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_emoji;
      ImageView inputEmoji = rootView.findViewById(id);
      if (inputEmoji == null) {
        break missingId;
      }

      id = R.id.input_options_area;
      LinearLayout inputOptionsArea = rootView.findViewById(id);
      if (inputOptionsArea == null) {
        break missingId;
      }

      id = R.id.input_send_button;
      Button inputSendButton = rootView.findViewById(id);
      if (inputSendButton == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      LinearLayout layoutEmoji = rootView.findViewById(id);
      if (layoutEmoji == null) {
        break missingId;
      }

      // The cast runs after the layout_emoji check and before msg_input_layout: a root that is not
      // a ConstraintLayout throws ClassCastException here even if later ids are missing, while a
      // missing earlier id is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.msg_input_layout;
      ConstraintLayout msgInputLayout = rootView.findViewById(id);
      if (msgInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg_input_bt_refer;
      TextView tvMsgInputBtRefer = rootView.findViewById(id);
      if (tvMsgInputBtRefer == null) {
        break missingId;
      }

      id = R.id.tv_msg_input_top_line;
      TextView tvMsgInputTopLine = rootView.findViewById(id);
      if (tvMsgInputTopLine == null) {
        break missingId;
      }

      return new MsgViewMessageInputBinding(root, barrier, bottomRecycle, btnAudioRecord,
          extendAddBtn, extendBottomLayout, inputAudioButton, inputEditText, inputEmoji,
          inputOptionsArea, inputSendButton, layoutEdit, layoutEmoji, root, msgInputLayout,
          tvMsgInputBtRefer, tvMsgInputTopLine);
    }
    // getResourceName maps the numeric id to a name such as package:id/input_send_button, so the
    // message identifies the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // rootLayout is the cast root from bind, so this returns the view that was passed to bind.
        return rootLayout;
    }
}

/*
 * Holds typed references to every child of a chat message item: avatar, text, image, audio,
 * question and essay blocks, a red flower block, hint area, time, bottom text and line. bind looks
 * up eighteen children by id in a fixed order and treats the root ConstraintLayout itself as
 * msgItemState. It passes all twenty views to the constructor, which stores each one in a public
 * final field. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;
import cn.com.elradex.msg.api.view.AudioView;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MsgViewItemMsgLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView customAvatarWithRole;

  @NonNull
  public final ImageView imageEssayType;

  @NonNull
  public final StateLinearLayout layoutEssayQuestion;

  /**
   * The lookup is typed to AudioView, so the layout must place an AudioView or a subclass at
   * msg_item_audio; another class there fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final AudioView msgItemAudio;

  @NonNull
  public final TextView msgItemHint;

  @NonNull
  public final LinearLayout msgItemHintArea;

  @NonNull
  public final ImageView msgItemImage;

  @NonNull
  public final StateLinearLayout msgItemQuestionLayout;

  @NonNull
  public final TextView msgItemQuestionTitle;

  @NonNull
  public final StateLinearLayout msgItemRedFlower;

  /**
   * Holds the same object as rootView, since bind passes the root for both, so a change made
   * through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout msgItemState;

  /**
   * As with the audio view, the view at msg_item_text must be a UiKitEmojiconGifTextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UiKitEmojiconGifTextView msgItemText;

  @NonNull
  public final TextView msgItemTime;

  @NonNull
  public final TextView textColon;

  @NonNull
  public final TextView textEssayContent;

  @NonNull
  public final TextView tvMsgItemBottomBlank;

  @NonNull
  public final TextView tvRedFlowerAccept;

  @NonNull
  public final TextView tvRedFlowerContent;

  @NonNull
  public final View viewLine;

  /**
   * Arguments follow the order in which bind finds the views, except that the root comes first and
   * msgItemState sits between msgItemRedFlower and msgItemText. Swapping two arguments of the same
   * type still compiles, so this signature and the call in bind must change together.
   */
  public MsgViewItemMsgLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customAvatarWithRole, @NonNull ImageView imageEssayType,
      @NonNull StateLinearLayout layoutEssayQuestion, @NonNull AudioView msgItemAudio,
      @NonNull TextView msgItemHint, @NonNull LinearLayout msgItemHintArea,
      @NonNull ImageView msgItemImage, @NonNull StateLinearLayout msgItemQuestionLayout,
      @NonNull TextView msgItemQuestionTitle, @NonNull StateLinearLayout msgItemRedFlower,
      @NonNull ConstraintLayout msgItemState, @NonNull UiKitEmojiconGifTextView msgItemText,
      @NonNull TextView msgItemTime, @NonNull TextView textColon,
      @NonNull TextView textEssayContent, @NonNull TextView tvMsgItemBottomBlank,
      @NonNull TextView tvRedFlowerAccept, @NonNull TextView tvRedFlowerContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.customAvatarWithRole = customAvatarWithRole;
    this.imageEssayType = imageEssayType;
    this.layoutEssayQuestion = layoutEssayQuestion;
    this.msgItemAudio = msgItemAudio;
    this.msgItemHint = msgItemHint;
    this.msgItemHintArea = msgItemHintArea;
    this.msgItemImage = msgItemImage;
    this.msgItemQuestionLayout = msgItemQuestionLayout;
    this.msgItemQuestionTitle = msgItemQuestionTitle;
    this.msgItemRedFlower = msgItemRedFlower;
    this.msgItemState = msgItemState;
    this.msgItemText = msgItemText;
    this.msgItemTime = msgItemTime;
    this.textColon = textColon;
    this.textEssayContent = textEssayContent;
    this.tvMsgItemBottomBlank = tvMsgItemBottomBlank;
    this.tvRedFlowerAccept = tvRedFlowerAccept;
    this.tvRedFlowerContent = tvRedFlowerContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMsgLeftBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the break it holds the failing id: if msg_item_hint is
    // absent, id equals R.id.msg_item_hint and the message names it.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so when several children are absent
      // only the earliest in this sequence is reported.
      id = R.id.customAvatarWithRole;
      ImageView customAvatarWithRole = rootView.findViewById(id);
      if (customAvatarWithRole == null) {
        break missingId;
      }

      id = R.id.imageEssayType;
      ImageView imageEssayType = rootView.findViewById(id);
      if (imageEssayType == null) {
        break missingId;
      }

      id = R.id.layoutEssayQuestion;
      StateLinearLayout layoutEssayQuestion = rootView.findViewById(id);
      if (layoutEssayQuestion == null) {
        break missingId;
      }

      id = R.id.msg_item_audio;
      AudioView msgItemAudio = rootView.findViewById(id);
      if (msgItemAudio == null) {
        break missingId;
      }

      id = R.id.msg_item_hint;
      TextView msgItemHint = rootView.findViewById(id);
      if (msgItemHint == null) {
        break missingId;
      }

      id = R.id.msg_item_hint_area;
      LinearLayout msgItemHintArea = rootView.findViewById(id);
      if (msgItemHintArea == null) {
        break missingId;
      }

      id = R.id.msg_item_image;
      ImageView msgItemImage = rootView.findViewById(id);
      if (msgItemImage == null) {
        break missingId;
      }

      id = R.id.msg_item_question_layout;
      StateLinearLayout msgItemQuestionLayout = rootView.findViewById(id);
      if (msgItemQuestionLayout == null) {
        break missingId;
      }

      id = R.id.msg_item_question_title;
      TextView msgItemQuestionTitle = rootView.findViewById(id);
      if (msgItemQuestionTitle == null) {
        break missingId;
      }

      id = R.id.msg_item_red_flower;
      StateLinearLayout msgItemRedFlower = rootView.findViewById(id);
      if (msgItemRedFlower == null) {
        break missingId;
      }

      // The root doubles as msgItemState with no lookup, so a root that is some other layout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout msgItemState = (ConstraintLayout) rootView;

      id = R.id.msg_item_text;
      UiKitEmojiconGifTextView msgItemText = rootView.findViewById(id);
      if (msgItemText == null) {
        break missingId;
      }

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.textColon;
      TextView textColon = rootView.findViewById(id);
      if (textColon == null) {
        break missingId;
      }

      id = R.id.textEssayContent;
      TextView textEssayContent = rootView.findViewById(id);
      if (textEssayContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_bottom_blank;
      TextView tvMsgItemBottomBlank = rootView.findViewById(id);
      if (tvMsgItemBottomBlank == null) {
        break missingId;
      }

      id = R.id.tv_red_flower_accept;
      TextView tvRedFlowerAccept = rootView.findViewById(id);
      if (tvRedFlowerAccept == null) {
        break missingId;
      }

      id = R.id.tv_red_flower_content;
      TextView tvRedFlowerContent = rootView.findViewById(id);
      if (tvRedFlowerContent == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so any widget at view_line passes.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups returned non-null views.
      return new MsgViewItemMsgLeftBinding((ConstraintLayout) rootView, customAvatarWithRole,
          imageEssayType, layoutEssayQuestion, msgItemAudio, msgItemHint, msgItemHintArea,
          msgItemImage, msgItemQuestionLayout, msgItemQuestionTitle, msgItemRedFlower,
          msgItemState, msgItemText, msgItemTime, textColon, textEssayContent, tvMsgItemBottomBlank,
          tvRedFlowerAccept, tvRedFlowerContent, viewLine);
    }
    // Converts the failing id into its full resource name so the message reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight views of a message row built on a ConstraintLayout: an
 * avatar, a content background, a status icon and status text, the message text view and the
 * vipBadge and vipText text views. The static bind method looks up each child by id in a fixed
 * order. Only when all seven are found does it pass them, with the root, to the constructor.
 * getRoot then returns that root for the caller to attach or display.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderTextRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView contentBgView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final UiKitEmojiconGifTextView tvMsg;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView vipBadge;

  @NonNull
  public final TextView vipText;

  public MsgItemHolderTextRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView contentBgView,
      @NonNull ImageView statusIcon, @NonNull UiKitEmojiconGifTextView tvMsg,
      @NonNull TextView statusText, @NonNull TextView vipBadge,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentBgView = contentBgView;
    this.statusIcon = statusIcon;
    this.tvMsg = tvMsg;
    this.statusText = statusText;
    this.vipBadge = vipBadge;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a null result carries that id out through the
    // break. For example, if statusIcon is absent the search stops at the third lookup, and tvMsg,
    // statusText, vipBadge and vipText are not searched.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentBgView;
      ImageView contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      UiKitEmojiconGifTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      TextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other view type makes
      // this throw ClassCastException even when every child was found.
      return new MsgItemHolderTextRightBinding((ConstraintLayout) rootView, avatarView,
          contentBgView, statusIcon, tvMsg, statusText, vipBadge, vipText);
    }
    // Turns the numeric id into its resource name so that the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

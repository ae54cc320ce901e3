/*
 * Binds the dialog_love_notice layout: an avatar, a button, an image and three text views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one it cannot find. The finished binding keeps
 * final references, so callers reach the views through fields instead of repeated lookups.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgDialogLoveNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  public MsgDialogLoveNoticeBinding(@NonNull ConstraintLayout root,
      @NonNull UiKitAvatarView avatar, @NonNull Button button, @NonNull ImageView image,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.root = root;
    this.avatar = avatar;
    this.button = button;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgDialogLoveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the new root, and the manual
    // addView attaches it only on request. This fails when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_love_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogLoveNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the throw. id still holds the ID
    // that was just tried, so the message names that view.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. If both
      // noticeButton and noticeFirstText are absent, for example, only noticeButton is named.
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.noticeButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // dialogImage is also the image ID in the invite dialog layout. Each binding resolves it
      // only inside its own root view, so the two do not clash.
      id = R.id.dialogImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // noticeFirstText, noticeSecondText and noticeThirdText fill textFirst, textSecond and
      // textThird, in that order.
      id = R.id.noticeFirstText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.noticeSecondText;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.noticeThirdText;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The constructor receives only views that passed the null checks, which is why every field
      // can be marked NonNull.
      return new MsgDialogLoveNoticeBinding((ConstraintLayout) rootView, avatar, button, image,
          textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

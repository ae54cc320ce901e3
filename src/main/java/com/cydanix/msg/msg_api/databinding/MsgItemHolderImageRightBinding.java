/*
 * Holds typed references to the views of a right-side image message row, taken from a view tree
 * that is already inflated. The static bind method looks up each required child by id in a fixed
 * order. It either hands all of them to the constructor or throws, naming the first id it could
 * not find. An instance only stores the references, and getRoot returns the root passed in.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderImageRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageBubble;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public MsgItemHolderImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull ImageView imageBubble, @NonNull ImageView imageStatus, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.imageBubble = imageBubble;
    this.imageStatus = imageStatus;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderImageRightBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, so the
    // constructor runs only when every lookup succeeded.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // imageView is found under R.id.contentImage, not under an id matching its field
      // name.
      id = R.id.contentImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bubbleImage;
      ImageView imageBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageBubble == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException here even when all children were found.
      return new MsgItemHolderImageRightBinding((ConstraintLayout) rootView, avatarView, imageView,
          imageBubble, imageStatus, nameText, timeText);
    }
    // Example: with avatarView and contentImage present but bubbleImage absent, the block is left
    // with id equal to R.id.bubbleImage, and that id's resource name, in package:id/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

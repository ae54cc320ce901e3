/*
 * Binds a chat image item with a ConstraintLayout root, an avatar, three image views and two text
 * views. bind resolves six ids in a fixed order and stops at the first absent one. In that case it
 * reports the id's resource name in a NullPointerException. Otherwise it returns a binding holding
 * all six views. getRoot returns the root given to bind.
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


public final class MsgItemHolderImageLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView leftImage;

  /**
   * Filled from the view with id image; leftImage and rightImage use ids of their own names.
   */
  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Taken from the view with id contentText, not from an id called nameText.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the references as passed, without checks; bind is what ensures each one was found.
   */
  public MsgItemHolderImageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView leftImage,
      @NonNull ImageView middleImage, @NonNull ImageView rightImage, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftImage = leftImage;
    this.middleImage = middleImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderImageLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so the exit value names the first missing view. If avatar
    // and leftImage are found but image is absent, id equals R.id.image and rightImage,
    // contentText and timeText are skipped.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six children are found, and the root is cast only then; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new MsgItemHolderImageLeftBinding((ConstraintLayout) rootView, avatarView, leftImage,
          middleImage, rightImage, nameText, timeText);
    }
    // Turns the failing id into its package:id/name form, so the exception names a view such as
    // timeText instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

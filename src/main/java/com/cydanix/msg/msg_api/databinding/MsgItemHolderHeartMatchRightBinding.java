/*
 * Exposes the ten child views of a chat item under a ConstraintLayout root: avatar and second
 * avatar, an image, a ConstraintLayout match container, a StateTextView, two UiKitSVGAImageView
 * views and three text views. bind searches the root for each id in a fixed sequence. If a search
 * returns null, bind reports that id by name and throws. Otherwise it passes every found view to
 * the constructor. Callers keep the binding and use its final fields and getRoot instead of
 * repeating the lookups.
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
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgItemHolderHeartMatchRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * Assigned from the view with id image, while avatarView and secondAvatarView come from avatar
   * and secondAvatar.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the view with id matchLayout, so the field name does not match the id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final StateTextView stateText;

  /**
   * Holds the view with id contentText.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final UiKitAvatarView secondAvatarView;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final TextView infoText;

  /**
   * Holds the view with id subText.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final UiKitSVGAImageView secondSvgaView;

  /**
   * Assigns each argument directly; nothing here rejects null, so only bind guarantees that every
   * field is present.
   */
  public MsgItemHolderHeartMatchRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull StateTextView stateText,
      @NonNull TextView nameText, @NonNull UiKitAvatarView secondAvatarView,
      @NonNull UiKitSVGAImageView svgaImageView, @NonNull TextView infoText,
      @NonNull TextView timeText, @NonNull UiKitSVGAImageView secondSvgaView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.stateText = stateText;
    this.nameText = nameText;
    this.secondAvatarView = secondAvatarView;
    this.svgaImageView = svgaImageView;
    this.infoText = infoText;
    this.timeText = timeText;
    this.secondSvgaView = secondSvgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHeartMatchRightBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup and the block exits on the first null, the
    // reported id is always the earliest missing one in this order. With only secondSvgaImage
    // absent, nine views are found and then dropped, and id ends as R.id.secondSvgaImage.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      // The declared type requires this view to be a ConstraintLayout; a view of any other type
      // with this id fails the cast instead of being reported as missing.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      // The view with this id must be a StateTextView, or a subclass of it, for the assignment to
      // succeed.
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.secondAvatar;
      UiKitAvatarView secondAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarView == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.secondSvgaImage;
      UiKitSVGAImageView secondSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (secondSvgaView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast then requires a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new MsgItemHolderHeartMatchRightBinding((ConstraintLayout) rootView, avatarView,
          imageView, containerLayout, stateText, nameText, secondAvatarView, svgaImageView,
          infoText, timeText, secondSvgaView);
    }
    // The resource name has the package:id/entry form, which keeps the exception readable, for
    // example ending in id/stateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

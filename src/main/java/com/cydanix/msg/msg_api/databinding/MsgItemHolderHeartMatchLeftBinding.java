/*
 * Gives typed access to the ten child views of a chat item with a ConstraintLayout root: two
 * avatar views, an image, a ConstraintLayout match container, a StateTextView, two
 * UiKitSVGAImageView views and three text views. bind looks up the ten ids one at a time in a
 * fixed order. It stops at the first id it cannot find and throws with that id's resource name.
 * Only when all ten are present does it build the binding. The final fields and getRoot then give
 * callers direct references, so they do not have to search for the views again.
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


public final class MsgItemHolderHeartMatchLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * Holds the view with id image; avatarView and secondAvatarView come from avatar and
   * secondAvatar.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the view with id matchLayout, not one named container.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final StateTextView stateText;

  /**
   * Taken from the view with id contentText.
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
   * Taken from the view with id subText, so this field and the layout id have different names.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final UiKitSVGAImageView secondSvgaView;

  /**
   * Stores the eleven references as given, with no checks; the annotations mark intent only, and
   * bind is the path that ensures each view was found.
   */
  public MsgItemHolderHeartMatchLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderHeartMatchLeftBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable, assigned just before each search, so a break always
    // leaves it holding the first absent id. If the first six ids resolve but svgaImage does not,
    // the block exits with id equal to R.id.svgaImage; the six views already found are discarded
    // and the last three ids are never searched.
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
      // The match layout must be a ConstraintLayout; a view of another type with this id causes a
      // cast failure, not a missing-view error.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      // The id must resolve to a StateTextView or one of its subclasses for this assignment to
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

      // Runs only after all ten children are found, and only then is the root cast to
      // ConstraintLayout; a different root type throws ClassCastException at this point.
      return new MsgItemHolderHeartMatchLeftBinding((ConstraintLayout) rootView, avatarView,
          imageView, containerLayout, stateText, nameText, secondAvatarView, svgaImageView,
          infoText, timeText, secondSvgaView);
    }
    // Turns the failing id into its package:id/name form, so the message names a view such as
    // secondSvgaImage rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

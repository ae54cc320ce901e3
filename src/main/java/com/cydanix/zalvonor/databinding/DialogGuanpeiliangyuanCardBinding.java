/*
 * Gives typed access to the views of the dialog_guanpeiliangyuan_card layout. inflate builds the
 * tree and passes its root to bind. bind fetches twelve required descendants and hands them to the
 * constructor with the root cast to ConstraintLayout. Lookups go content layout, five images, two
 * frames, then four texts, and the first absent view ends the lookups with an exception naming its
 * id. Every field of a returned binding is non-null and lies in the tree that getRoot returns.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogGuanpeiliangyuanCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * thirdText is the only text field not bound to a card_-prefixed id; bind fills it from
   * R.id.shared_text.
   */
  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are grouped by type (images, frames, texts), unlike the field order. Each argument
   * is stored in the field with the same name, so swapping two arguments of one type would bind
   * the wrong view without any error.
   */
  public DialogGuanpeiliangyuanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstFrame = firstFrame;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fourthText = fourthText;
    this.fifthImage = fifthImage;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.secondFrame = secondFrame;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuanpeiliangyuanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guanpeiliangyuan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuanpeiliangyuanCardBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block so the first missing id is reported.
    int id;
    // Which id is reported depends on this order. For example, if card_fifth_image and
    // card_second_text are both absent, the break fires at the fifth image, before any frame or
    // text is tried.
    missingId: {
      id = R.id.card_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.card_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.card_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.card_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.card_fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // The two FrameLayout lookups sit between the images and the texts, so a missing frame is
      // reported before any missing text.
      id = R.id.card_first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.card_second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.card_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.card_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The id here is shared_text rather than a card_ id. The layout must contain a descendant
      // with that id, or bind throws naming shared_text.
      id = R.id.shared_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.card_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast without a check. A top view that is not a ConstraintLayout throws
      // ClassCastException here, after all twelve lookups succeed.
      return new DialogGuanpeiliangyuanCardBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstFrame, secondFrame,
          firstText, secondText, thirdText, fourthText);
    }
    // getResourceName turns the numeric id that caused the break into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

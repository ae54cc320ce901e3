/*
 * Gives an end-of-pairing card row typed access to its views. It uses the same nine lookups, in
 * the same order, as the continuing card row: cardFrame, cardImage, infoLayout, title,
 * cardSubtitle, cardName, score, level and tag. bind returns an instance with every view found
 * under the given root, or throws at the first ID that is absent. getRoot returns the root passed
 * in.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemHolderContinueCpEndCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView tag;

  public MsgItemHolderContinueCpEndCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardFrame, @NonNull ImageView cardImage,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView name, @NonNull TextView score, @NonNull TextView level,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardImage = cardImage;
    this.infoLayout = infoLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.name = name;
    this.score = score;
    this.level = level;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderContinueCpEndCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so an early exit from the block still knows which view
    // failed.
    int id;
    // A null lookup jumps past the return to the throw, so an instance never holds a missing view.
    // Only the first missing ID is reported, even if several are absent.
    missingId: {
      id = R.id.cardFrame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // This nested ConstraintLayout is found by ID beneath the root and is a separate view from
      // the root layout.
      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The subtitle field is bound to ID cardSubtitle.
      id = R.id.cardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The name field is bound to ID cardName.
      id = R.id.cardName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, because the cast is unchecked. Any other root
      // type throws ClassCastException here.
      return new MsgItemHolderContinueCpEndCardBinding((ConstraintLayout) rootView, cardFrame,
          cardImage, infoLayout, title, subtitle, name, score, level, tag);
    }
    // Reports the failing ID by its package:id/entry resource name, for example ending in id/tag
    // if only the tag view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

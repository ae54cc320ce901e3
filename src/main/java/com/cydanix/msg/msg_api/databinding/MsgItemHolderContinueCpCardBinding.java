/*
 * Gives a continuing-pair card row typed access to its card frame, card image, info panel and five
 * text views. bind looks up nine child IDs under the given root in a fixed order. It stops with an
 * exception at the first missing ID, or returns an instance holding every found view and the root.
 * Several fields are filled from IDs with other names, so the field names cannot be taken as the
 * layout's IDs. getRoot returns the root given to bind.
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


public final class MsgItemHolderContinueCpCardBinding implements ViewBinding {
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

  public MsgItemHolderContinueCpCardBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderContinueCpCardBinding bind(@NonNull View rootView) {
    // Set just before each of the nine lookups, so after a failed one it names the view that was
    // missing.
    int id;
    // Any null result breaks straight to the throw. The lookups run in field order, so the first
    // missing ID reported is the earliest in that order, e.g. cardFrame before tag.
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

      // infoLayout is a ConstraintLayout found by ID beneath the root, so it is a separate view
      // from the root, which is also a ConstraintLayout.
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

      // The field subtitle reads the view with ID cardSubtitle, not one with ID subtitle.
      id = R.id.cardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Likewise, the field name reads the view with ID cardName.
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

      // The root is cast without a check, so this needs a ConstraintLayout root. Otherwise it
      // throws ClassCastException even when all nine children were found.
      return new MsgItemHolderContinueCpCardBinding((ConstraintLayout) rootView, cardFrame,
          cardImage, infoLayout, title, subtitle, name, score, level, tag);
    }
    // Turns the ID into its package:id/entry name, so the error shows which required view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

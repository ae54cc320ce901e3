/*
 * Holds direct references to the views of one recent-visitors list row, resolved by id from a row
 * that is already inflated. bind looks up each required child in a fixed order. As soon as one is
 * absent, it stops and throws with that id's resource name. The constructor only stores the views,
 * and getRoot returns the row's top-level layout. No inflate method is declared, so callers
 * inflate the row themselves and pass its root to bind.
 */
package com.cydanix.member.visitors.databinding;

import com.cydanix.member.visitors.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemRvRecentVisitorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView locationText;

  /**
   * Every argument is expected to be non-null, which bind guarantees by checking each lookup
   * before calling this.
   */
  public ItemRvRecentVisitorsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView avatarImage, @NonNull View bottomLine,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView ageText, @NonNull TextView heightText, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.bottomLine = bottomLine;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.ageText = ageText;
    this.heightText = heightText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRecentVisitorsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the first missing
    // view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path without nesting
    // the checks.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below rootView, so the views can sit at any depth inside the
      // row.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRvRecentVisitorsBinding((ConstraintLayout) rootView, divider, avatarFrame,
          avatarImage, bottomLine, infoLayout, nameText, timeText, ageText, heightText,
          locationText);
    }
    // This is reached only through a break; for example, if name_text is absent, id still holds
    // R.id.name_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

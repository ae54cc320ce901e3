/*
 * Binds the views of the garden_game_receive_red_packet_dialog layout, whose root must be a
 * FrameLayout, to final fields. inflate creates the tree and passes its root to bind. bind checks
 * five required children in order, then either builds the binding or throws with the first missing
 * id's name. The constructor adds avatar and ivClose, which it looks up itself from the root.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateImageView;


public final class GardenGameReceiveRedPacketDialogBinding implements ViewBinding {
  /**
   * avatar and ivClose are found by findViewById in the constructor using res.R ids, and bind does
   * not verify them.
   */
  @NonNull
  public final android.widget.ImageView avatar;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateImageView stateImageView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * This is the same object as rootView, because bind assigns it from a cast of the root rather
   * than from a lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * Takes only the views that bind verified. The root is passed twice, once as rootView and once
   * as frameLayout.
   */
  public GardenGameReceiveRedPacketDialogBinding(@NonNull FrameLayout rootView,
      @NonNull StateImageView stateImageView, @NonNull ImageView imageViewFirst,
      @NonNull ImageView imageViewSecond, @NonNull FrameLayout frameLayout,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird) {
    this.rootView = rootView;
    this.avatar = rootView.findViewById(res.R.id.avatar);
    this.ivClose = rootView.findViewById(res.R.id.ivClose);
    this.stateImageView = stateImageView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.frameLayout = frameLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenGameReceiveRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root the parent's layout params but
    // returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.garden_game_receive_red_packet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenGameReceiveRedPacketDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Falling through to the return means every lookup succeeded. A break leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.red_packet_state_image;
      StateImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.red_packet_image_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.red_packet_image_second;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      // There is no lookup here. If the root is not a FrameLayout, this cast throws
      // ClassCastException before the three text lookups run, so a missing text view would then
      // never be reported.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.red_packet_text_first;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.red_packet_text_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.red_packet_text_third;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed.
      return new GardenGameReceiveRedPacketDialogBinding((FrameLayout) rootView, stateImageView,
          imageViewFirst, imageViewSecond, frameLayout, textViewFirst, textViewSecond,
          textViewThird);
    }
    // Converts the id of the failed lookup, such as red_packet_text_second, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

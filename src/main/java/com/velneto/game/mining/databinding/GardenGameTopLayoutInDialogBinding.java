/*
 * Binds a smaller set of views from the garden_game_top_layout_in_dialog layout. bind requires six
 * children by id plus a ConstraintLayout root, using the same top_ ids as
 * GardenGameTopLayoutBinding, and throws with the first missing id's name. The constructor adds
 * four more views from res.R ids by searching from the root. inflate creates the tree and always
 * passes through bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GardenGameTopLayoutInDialogBinding implements ViewBinding {
  /**
   * The four fields through containerMine are found by findViewById in the constructor, and bind's
   * checks do not cover them.
   */
  @NonNull
  public final android.widget.TextView textMine;
  @NonNull
  public final android.widget.FrameLayout containerCoin;
  @NonNull
  public final android.widget.ImageView addMine;
  @NonNull
  public final android.widget.LinearLayout containerMine;
  /**
   * The layout root, cast to ConstraintLayout by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * The same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  public GardenGameTopLayoutInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull FrameLayout frameLayoutFirst, @NonNull FrameLayout frameLayoutSecond,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    // View.findViewById checks the root and all its descendants, so these lookups are not limited
    // to children the way bind's are.
    this.textMine = rootView.findViewById(res.R.id.textMine);
    this.containerCoin = rootView.findViewById(res.R.id.containerCoin);
    this.addMine = rootView.findViewById(res.R.id.addMine);
    this.containerMine = rootView.findViewById(res.R.id.containerMine);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.frameLayoutFirst = frameLayoutFirst;
    this.frameLayoutSecond = frameLayoutSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenGameTopLayoutInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false the parent only supplies layout params, and the returned view
    // is the layout root that bind needs.
    View root = inflater.inflate(R.layout.garden_game_top_layout_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenGameTopLayoutInDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return and leaves id holding the failed lookup for the message.
    missingId: {
      id = R.id.top_image_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.top_image_second;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.top_frame_first;
      FrameLayout frameLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFirst == null) {
        break missingId;
      }

      id = R.id.top_frame_second;
      FrameLayout frameLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSecond == null) {
        break missingId;
      }

      // The field numbers are local to this class: textViewFirst is bound to top_text_fourth and
      // textViewSecond to top_text_fifth. GardenGameTopLayoutBinding maps those same ids to its
      // fourth and fifth text fields.
      id = R.id.top_text_fourth;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.top_text_fifth;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all six lookups succeed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new GardenGameTopLayoutInDialogBinding((ConstraintLayout) rootView, imageViewFirst,
          imageViewSecond, frameLayoutFirst, frameLayoutSecond, textViewFirst, textViewSecond,
          constraintLayout);
    }
    // Turns the failed id, such as top_frame_second, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

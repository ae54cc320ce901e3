/*
 * Binds the views of the garden_game_top_layout layout to final fields in two ways. bind requires
 * twelve children found by id plus a ConstraintLayout root, and throws with the first missing id's
 * name. The constructor then adds nine more views by searching from the root with findViewById,
 * and bind does not check these. inflate is the usual entry point and always goes through bind.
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

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class GardenGameTopLayoutBinding implements ViewBinding {
  /**
   * The nine fields from here through containerMine use res.R ids and are filled in the
   * constructor, outside bind's required-view checks.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.ImageView addMine;
  @NonNull
  public final android.widget.TextView textMine;
  @NonNull
  public final android.widget.FrameLayout containerCoin;
  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView rankIV;
  @NonNull
  public final android.widget.ImageView taskIV;
  @NonNull
  public final android.widget.TextView tvNickname;
  @NonNull
  public final android.widget.TextView tvCoin;
  /**
   * findViewById is generic, so if the view under this id were not a LinearLayout, the assignment
   * in the constructor would throw ClassCastException. The same applies to each typed field above.
   */
  @NonNull
  public final android.widget.LinearLayout containerMine;
  /**
   * The root from inflate or bind; bind casts it to ConstraintLayout.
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
  public final ImageView imageViewThird;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  /**
   * The same object as rootView, because bind takes it from the root cast and not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The parameter order follows bind's lookup order, with the root first and the
   * root-as-constraintLayout last.
   */
  public GardenGameTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull FrameLayout frameLayoutFirst, @NonNull FrameLayout frameLayoutSecond,
      @NonNull ImageView imageViewThird, @NonNull TextView textViewFirst,
      @NonNull UiKitSVGAImageView svgaImageView, @NonNull TextView textViewSecond,
      @NonNull ImageView imageViewFourth, @NonNull TextView textViewThird,
      @NonNull TextView textViewFourth, @NonNull TextView textViewFifth,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    // View.findViewById checks the root itself before its descendants. Unlike bind's child-only
    // search, these lookups can therefore match the root.
    this.ivAvatar = rootView.findViewById(res.R.id.ivAvatar);
    this.addMine = rootView.findViewById(res.R.id.addMine);
    this.textMine = rootView.findViewById(res.R.id.textMine);
    this.containerCoin = rootView.findViewById(res.R.id.containerCoin);
    this.rankIV = rootView.findViewById(res.R.id.rankIV);
    this.taskIV = rootView.findViewById(res.R.id.taskIV);
    this.tvNickname = rootView.findViewById(res.R.id.tvNickname);
    this.tvCoin = rootView.findViewById(res.R.id.tvCoin);
    this.containerMine = rootView.findViewById(res.R.id.containerMine);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.frameLayoutFirst = frameLayoutFirst;
    this.frameLayoutSecond = frameLayoutSecond;
    this.imageViewThird = imageViewThird;
    this.textViewFirst = textViewFirst;
    this.svgaImageView = svgaImageView;
    this.textViewSecond = textViewSecond;
    this.imageViewFourth = imageViewFourth;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Narrowed to ConstraintLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenGameTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false keeps the parent's layout params while
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.garden_game_top_layout, parent, false);
    // Attaching manually keeps root pointing at the inflated layout root rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenGameTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Only a break reaches the code after this block; a full pass returns from inside it.
    missingId: {
      // Lookups run in this fixed order, so a missing top_image_first is reported even when later
      // ids such as top_text_fifth are also absent.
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

      id = R.id.top_image_third;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.top_text_first;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.top_svga;
      UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.top_text_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.top_image_fourth;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = R.id.top_text_third;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.top_text_fourth;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.top_text_fifth;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      // The root doubles as constraintLayout. The cast throws ClassCastException only after all
      // twelve child lookups have passed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new GardenGameTopLayoutBinding((ConstraintLayout) rootView, imageViewFirst,
          imageViewSecond, frameLayoutFirst, frameLayoutSecond, imageViewThird, textViewFirst,
          svgaImageView, textViewSecond, imageViewFourth, textViewThird, textViewFourth,
          textViewFifth, constraintLayout);
    }
    // Turns the failed id into its resource name, for example the top_svga name when that view is
    // absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

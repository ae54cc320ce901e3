/*
 * Holds typed references to the views of the echo_item_tt_friend_list layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id and either fails with the missing id's resource name or passes
 * the found views to the constructor. The constructor also resolves svgaPackageCanStolen and
 * ivHeader itself by searching from the root. Every field is final, so one binding describes one
 * inflated tree for its whole life.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class EchoItemTtFriendListBinding implements ViewBinding {
  /**
   * Filled in the constructor by findViewById on the root rather than passed in, so bind never
   * checks that this view exists.
   */
  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView svgaPackageCanStolen;
  /**
   * Found the same way as svgaPackageCanStolen, using the res.R id set rather than the imported R
   * that bind uses.
   */
  @NonNull
  public final android.widget.ImageView ivHeader;
  /**
   * The layout root, which bind casts to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike rootView, this field and constraintLayout are children found by id, so neither is the
   * root object itself.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final StateLinearLayout stateLinearLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImageViewFirst;

  @NonNull
  public final UiKitSVGAImageView svgaImageViewSecond;

  @NonNull
  public final StateTextView stateTextViewFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final StateTextView stateTextViewSecond;

  @NonNull
  public final StateTextView stateTextViewThird;

  @NonNull
  public final UiKitWaveView waveView;

  /**
   * Stores its arguments without checking them; bind is the path that guarantees each one was
   * found. Code that calls this directly has to supply the right views itself.
   */
  public EchoItemTtFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull ImageView imageViewThird, @NonNull ImageView imageViewFourth,
      @NonNull StateLinearLayout stateLinearLayout, @NonNull LinearLayout linearLayout,
      @NonNull UiKitSVGAImageView svgaImageViewFirst,
      @NonNull UiKitSVGAImageView svgaImageViewSecond, @NonNull StateTextView stateTextViewFirst,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird, @NonNull StateTextView stateTextViewSecond,
      @NonNull StateTextView stateTextViewThird, @NonNull UiKitWaveView waveView) {
    this.rootView = rootView;
    // View.findViewById tests the root itself and then its descendants, so this lookup can match
    // the root as well as any child.
    this.svgaPackageCanStolen = rootView.findViewById(res.R.id.svgaPackageCanStolen);
    this.ivHeader = rootView.findViewById(res.R.id.ivHeader);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.imageViewFourth = imageViewFourth;
    this.stateLinearLayout = stateLinearLayout;
    this.linearLayout = linearLayout;
    this.svgaImageViewFirst = svgaImageViewFirst;
    this.svgaImageViewSecond = svgaImageViewSecond;
    this.stateTextViewFirst = stateTextViewFirst;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.stateTextViewSecond = stateTextViewSecond;
    this.stateTextViewThird = stateTextViewThird;
    this.waveView = waveView;
  }

  /**
   * Narrowed from the ViewBinding return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoItemTtFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent supply layout params while
    // still returning the layout's own root, so bind always receives that root and never the
    // parent.
    View root = inflater.inflate(R.layout.echo_item_tt_friend_list, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the children of rootView, so none of the views
   * checked here can be the root itself.
   */
  @NonNull
  public static EchoItemTtFriendListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The return statement is the last step inside this block, so the code after the block runs
    // only when a break has fired.
    missingId: {
      // The checks run in this order. For example, if both friend_item_image_first and
      // friend_item_wave are missing, the error names friend_item_image_first because its break
      // comes first.
      id = R.id.friend_item_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.friend_item_container;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.friend_item_image_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.friend_item_image_second;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.friend_item_image_third;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.friend_item_image_fourth;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = R.id.friend_item_state_linear;
      StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout == null) {
        break missingId;
      }

      id = R.id.friend_item_linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.friend_item_svga_first;
      UiKitSVGAImageView svgaImageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewFirst == null) {
        break missingId;
      }

      id = R.id.friend_item_svga_second;
      UiKitSVGAImageView svgaImageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewSecond == null) {
        break missingId;
      }

      id = R.id.friend_item_state_text_first;
      StateTextView stateTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (stateTextViewFirst == null) {
        break missingId;
      }

      id = R.id.friend_item_text_first;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.friend_item_text_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.friend_item_text_third;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.friend_item_state_text_second;
      StateTextView stateTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (stateTextViewSecond == null) {
        break missingId;
      }

      id = R.id.friend_item_state_text_third;
      StateTextView stateTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (stateTextViewThird == null) {
        break missingId;
      }

      id = R.id.friend_item_wave;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that check happens only after every child was
      // found.
      return new EchoItemTtFriendListBinding((ConstraintLayout) rootView, frameLayout,
          constraintLayout, imageViewFirst, imageViewSecond, imageViewThird, imageViewFourth,
          stateLinearLayout, linearLayout, svgaImageViewFirst, svgaImageViewSecond,
          stateTextViewFirst, textViewFirst, textViewSecond, textViewThird, stateTextViewSecond,
          stateTextViewThird, waveView);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message reads as, for example, the friend_item_wave name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception goes straight to the caller. It means the inflated layout lacks a
    // view that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

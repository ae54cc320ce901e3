/*
 * Binds the views of one inflated layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from a layout resource and hands its root to
 * bind. bind looks up each required child by id in a fixed order, and either builds the binding or
 * throws at the first child it cannot find. The root must be a CardView: it is cast rather than
 * looked up, and the same object fills both rootCard and cardContainer. All fields are final and
 * set once in the constructor, so a binding refers to exactly one view tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitSpineView;

public final class PublicLiveViewCpBlindTimeBinding implements ViewBinding {
  /**
   * This is the same object as rootCard, because bind fills both from one cast of the root view; a
   * change made through either field affects the one card.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final ImageView imageCrown;

  @NonNull
  public final ImageView imageDecor;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final ImageView imageGlow;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageProgressIcon;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageShadow;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ImageView imageWave;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UikitSpineView spineView;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * The inflated root, returned by getRoot. When inflate is called with attachToParent false, this
   * is the view a caller must add to a parent itself.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * Arguments are assigned by position, in an order that differs from the field declarations. Most
   * of them share the ImageView or TextView type, so swapping two at a call site still compiles
   * and binds the wrong views. bind's argument list must therefore match this order exactly.
   */
  public PublicLiveViewCpBlindTimeBinding(@NonNull CardView rootCard,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull CardView cardContainer,
      @NonNull ImageView imageCorner, @NonNull Guideline guideline, @NonNull ImageView imageBadge,
      @NonNull ImageView imageCrown, @NonNull ImageView imageFrame, @NonNull ImageView imageGlow,
      @NonNull ImageView imageBorder, @NonNull ImageView imageStar, @NonNull ImageView imageHeart,
      @NonNull ImageView imageWave, @NonNull ImageView imageDecor, @NonNull ImageView imageShadow,
      @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutRow,
      @NonNull ImageView imageProgressIcon, @NonNull ProgressBar progressBar,
      @NonNull UikitSpineView spineView, @NonNull UiKitSVGAImageView svgaView,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textCountdown,
      @NonNull TextView textTime) {
    this.rootCard = rootCard;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.cardContainer = cardContainer;
    this.imageCorner = imageCorner;
    this.guideline = guideline;
    this.imageBadge = imageBadge;
    this.imageCrown = imageCrown;
    this.imageFrame = imageFrame;
    this.imageGlow = imageGlow;
    this.imageBorder = imageBorder;
    this.imageStar = imageStar;
    this.imageHeart = imageHeart;
    this.imageWave = imageWave;
    this.imageDecor = imageDecor;
    this.imageShadow = imageShadow;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.layoutContent = layoutContent;
    this.layoutRow = layoutRow;
    this.imageProgressIcon = imageProgressIcon;
    this.progressBar = progressBar;
    this.spineView = spineView;
    this.svgaView = svgaView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCountdown = textCountdown;
    this.textTime = textTime;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates the layout and binds it. parent is given to the inflater so the root gets layout
   * params that suit it, but attachment is always done separately below. parent is dereferenced
   * when attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static PublicLiveViewCpBlindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself, so the value returned is
    // the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_view_cp_blind_time, parent, false);
    if (attachToParent) {
      // addView(View) keeps the layout params the inflater generated from parent and appends the
      // view as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a CardView holding every listed id among its
   * descendants. Lookups run one at a time, and the first failure stops the search, so the
   * exception names only that id even when several are missing. Example: if imageLeft is found and
   * imageRight is not, id equals cp_blind_image_right when the block is left, and the message
   * carries that resource name.
   */
  @NonNull
  public static PublicLiveViewCpBlindTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = DranoLorApiConstants.cp_blind_image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // This cast comes after the first two lookups. A root that is not a CardView fails with
      // ClassCastException only once both side images are found; a missing side image is reported
      // first.
      CardView cardContainer = (CardView) rootView;

      id = DranoLorApiConstants.cp_blind_image_corner;
      ImageView imageCorner = ViewBindings.findChildViewById(rootView, id);
      if (imageCorner == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_crown;
      ImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_glow;
      ImageView imageGlow = ViewBindings.findChildViewById(rootView, id);
      if (imageGlow == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_border;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_wave;
      ImageView imageWave = ViewBindings.findChildViewById(rootView, id);
      if (imageWave == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_decor;
      ImageView imageDecor = ViewBindings.findChildViewById(rootView, id);
      if (imageDecor == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_shadow;
      ImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_layout_row;
      LinearLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_image_progress_icon;
      ImageView imageProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIcon == null) {
        break missingId;
      }

      // Uses the unprefixed progress_bar constant, which the red package progress binding also
      // looks up, so this layout's bar must carry that exact id.
      id = DranoLorApiConstants.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_spine_view;
      UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_svga_view;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_text_countdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_blind_text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast again here and also passed as
      // cardContainer, so both fields point to the same card.
      return new PublicLiveViewCpBlindTimeBinding((CardView) rootView, imageLeft, imageRight,
          cardContainer, imageCorner, guideline, imageBadge, imageCrown, imageFrame, imageGlow,
          imageBorder, imageStar, imageHeart, imageWave, imageDecor, imageShadow, frameTop,
          frameBottom, layoutContent, layoutRow, imageProgressIcon, progressBar, spineView,
          svgaView, textTitle, textSubtitle, textCountdown, textTime);
    }
    // getResourceName turns the saved numeric id into its package:type/name string for the
    // message. It throws Resources.NotFoundException instead if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

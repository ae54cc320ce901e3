/*
 * Binds the moment_detail_card_header layout to typed references for its root and each required
 * child view, so callers reach them as fields instead of repeated id lookups. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up every child by id, stops at
 * the first one not found, and otherwise hands all of them to the constructor. Callers that
 * already hold an inflated tree can call bind directly. The binding keeps only final references
 * and shares no other state.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.ExpandableEmojiTextView_2;
import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;


public final class MomentDetailCardHeaderBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to LinearLayout, so a root of another type ends in a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UiKitWaveView waveView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final UiKitLiveVideoSvgView liveVideoView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final UiKitLiveVideoSvgView liveVideoBadgeView;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final ExpandableEmojiTextView_2 contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View dividerView;

  /**
   * Stores the given views as they are and checks nothing; bind is the path that makes sure each
   * one was found under the root.
   */
  public MomentDetailCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull UiKitWaveView waveView, @NonNull FrameLayout avatarFrame,
      @NonNull ImageView avatarImage, @NonNull ImageView frameImage, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout topLayout, @NonNull ImageView levelImage,
      @NonNull RelativeLayout bottomLayout, @NonNull UiKitLiveVideoSvgView liveVideoView,
      @NonNull ImageView moreImage, @NonNull UiKitLiveVideoSvgView liveVideoBadgeView,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull ExpandableEmojiTextView_2 contentText,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView tagText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.badgeImage = badgeImage;
    this.topLayout = topLayout;
    this.levelImage = levelImage;
    this.bottomLayout = bottomLayout;
    this.liveVideoView = liveVideoView;
    this.moreImage = moreImage;
    this.liveVideoBadgeView = liveVideoBadgeView;
    this.svgaImage = svgaImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.dividerView = dividerView;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the returned value is the new root and not parent.
    View root = inflater.inflate(R.layout.moment_detail_card_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, and throws NullPointerException if any required id is
   * absent.
   */
  @NonNull
  public static MomentDetailCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to the
    // failing id, so the code after the block knows which view was missing. Only the first missing
    // id in this order is reported.
    missingId: {
      id = R.id.waveView;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The typed assignment casts the found view, so a view of another class under the same
      // id throws ClassCastException here.
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.liveVideoView;
      UiKitLiveVideoSvgView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.liveVideoBadgeView;
      UiKitLiveVideoSvgView liveVideoBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoBadgeView == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      ExpandableEmojiTextView_2 contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new MomentDetailCardHeaderBinding((LinearLayout) rootView, waveView, avatarFrame,
          avatarImage, frameImage, badgeImage, topLayout, levelImage, bottomLayout, liveVideoView,
          moreImage, liveVideoBadgeView, svgaImage, contentText, nameText, timeText, tagText,
          dividerView);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/name, for example ending in id/dividerView when the divider is absent, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the moment_detail_user_title layout to typed references for its root and required child
 * views. inflate builds the tree from the layout and passes its root to bind. bind looks up each
 * child by id and hands them to the constructor, or throws naming the first id it could not find.
 * Several fields are filled from ids with other names, for example secondImage from avatarImage
 * and tagText from timeText, so the id used in bind, not the field name, tells which view a field
 * holds.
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

import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;


/**
 * This class has no inflate overload without a parent, so callers pass a parent or null
 * explicitly.
 */
public final class MomentDetailUserTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final UiKitLiveVideoSvgView liveVideoView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * Not looked up by id. bind sets it to the root, so infoLayout and rootView are the same object.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RelativeLayout extraLayout;

  public MomentDetailUserTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout avatarLayout, @NonNull ImageView avatarImage,
      @NonNull UiKitLiveVideoSvgView liveVideoView, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull FrameLayout badgeFrame,
      @NonNull LinearLayout infoLayout, @NonNull TextView tagText,
      @NonNull RelativeLayout extraLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
    this.liveVideoView = liveVideoView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.badgeFrame = badgeFrame;
    this.infoLayout = infoLayout;
    this.tagText = tagText;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the new view, not parent, as the return value. addView then attaches it only on
    // request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.moment_detail_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child in the order below. On the first null, the labeled block is left with id
   * naming the missing view.
   */
  @NonNull
  public static MomentDetailUserTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // thirdImage is the view with id levelImage, and the next lookups likewise fill avatarLayout
      // from bottomLayout and avatarImage from moreImage.
      id = R.id.levelImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.liveVideoBadgeView;
      UiKitLiveVideoSvgView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // timeText comes from the labelText id, while the timeText id is used for tagText further
      // down.
      id = R.id.labelText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.badgeFrame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.timeText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      return new MomentDetailUserTitleBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, avatarLayout, avatarImage, liveVideoView, nameText, timeText, badgeFrame,
          infoLayout, tagText, extraLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

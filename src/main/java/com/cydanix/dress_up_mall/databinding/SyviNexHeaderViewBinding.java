/*
 * Binds a header layout that holds an avatar, a gift video view, two images, a mic avatar and two
 * text views, so callers reach each one through a field. Only bind is offered, so the view must
 * already be inflated. bind looks up the children in a fixed order and throws a
 * NullPointerException with the first missing id. innerLayout is the root view itself.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;


public final class SyviNexHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final PublicLiveMicAvatarView micAvatarView;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Holds the view whose id is titleText; the field name and the layout id differ.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subText;

  public SyviNexHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull GiftTransparentVideoViewV2 videoView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull PublicLiveMicAvatarView micAvatarView, @NonNull ConstraintLayout innerLayout,
      @NonNull TextView nameText, @NonNull TextView subText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.videoView = videoView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.micAvatarView = micAvatarView;
    this.innerLayout = innerLayout;
    this.nameText = nameText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both videoView and subText are missing, videoView is reported, because it is looked up
    // earlier.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.micAvatarView;
      PublicLiveMicAvatarView micAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (micAvatarView == null) {
        break missingId;
      }

      // The cast comes after five lookups succeed, so a root that is not a ConstraintLayout is
      // only detected once those children exist.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      // The layout must use R.id.titleText for this view; a view with an id named nameText would
      // not be found, and bind would throw here.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new SyviNexHeaderViewBinding((ConstraintLayout) rootView, avatarView, videoView,
          firstImage, secondImage, micAvatarView, innerLayout, nameText, subText);
    }
    // Every break follows an assignment to id, so getResourceName always receives one of the R.id
    // values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

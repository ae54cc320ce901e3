/*
 * Holds typed references to the views of the moment_item_emoji_friend_state layout, so callers can
 * fill in the avatar, three images, two texts, the state text and the animation view without
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order. It then either builds the holder from all
 * thirteen children plus the root, or throws naming the first ID it could not find. Every field is
 * final and set once in the constructor, so a binding always reflects the tree it was built from.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView;


public final class MomentItemEmojiFriendStateBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind and returned as is by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarCircleView avatarView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View dividerView;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one was found under the same root.
   */
  public MomentItemEmojiFriendStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarCircleView avatarView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout firstLayout, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull UiKitSVGAImageView svgaView, @NonNull TextView firstText,
      @NonNull StateTextView stateText, @NonNull TextView secondText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.linearLayout = linearLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.svgaView = svgaView;
    this.firstText = firstText;
    this.stateText = stateText;
    this.secondText = secondText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentItemEmojiFriendStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params from parent
    // but is not added yet; inflating with true would return parent rather than the new root that
    // bind needs.
    View root = inflater.inflate(R.layout.moment_item_emoji_friend_state, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentItemEmojiFriendStateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return; reaching the
    // constructor call means all thirteen children were found.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById returns null when no view with this ID exists below rootView, which
      // sends control to the error path.
      AvatarCircleView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must
      // receive the root of this layout and not some inner view.
      return new MomentItemEmojiFriendStateBinding((ConstraintLayout) rootView, avatarView,
          firstImage, secondImage, thirdImage, firstLayout, linearLayout, secondLayout, thirdLayout,
          svgaView, firstText, stateText, secondText, dividerView);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so a failed
    // dividerView lookup reports that entry's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the moment_item_friend_state layout: two avatar views,
 * two images, two container layouts, a name text, a state text and a divider. inflate creates the
 * tree and hands its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all nine are present; otherwise it throws with the first missing ID's name.
 * Several fields are bound to IDs whose names differ from the field names, so the ID passed to the
 * lookup, not the field name, identifies which view in the layout a field holds.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView;


public final class MomentItemFriendStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarCircleView avatarView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final AvatarCircleView secondAvatarView;

  @NonNull
  public final View dividerView;

  public MomentItemFriendStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarCircleView avatarView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull TextView nameText,
      @NonNull StateTextView stateText, @NonNull AvatarCircleView secondAvatarView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.nameText = nameText;
    this.stateText = stateText;
    this.secondAvatarView = secondAvatarView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentItemFriendStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the new root; the root is then added to
    // parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_item_friend_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentItemFriendStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on a miss, leaving id set to the ID that failed.
    missingId: {
      id = R.id.avatarView;
      AvatarCircleView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.secondImage;
      // The field firstImage receives the view whose ID is secondImage, and the next lookup stores
      // the view with ID thirdImage in secondImage; edits to the layout IDs must keep these
      // pairings.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.friendStateLayout;
      // The field secondLayout holds the view with ID friendStateLayout.
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      // The field nameText holds the view with ID firstText.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.secondAvatarView;
      AvatarCircleView secondAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MomentItemFriendStateBinding((ConstraintLayout) rootView, avatarView, firstImage,
          secondImage, firstLayout, secondLayout, nameText, stateText, secondAvatarView,
          dividerView);
    }
    // Converts the failing ID to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

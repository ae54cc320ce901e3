/*
 * Holds typed references to the views of the msg_view_item_cp_room_enter layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up six children by
 * id in order and throws on the first one missing. containerLayout is the root itself, so it and
 * rootView refer to the same view.
 */
package com.cydanix.msg.msg_api.databinding;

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


public final class MsgViewItemCpRoomEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView cpBadgeIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView enterText;

  /**
   * Stores the views without checking them; bind is what verifies them. Its argument order must
   * match these parameters, because the three TextViews could be swapped without a compile error.
   */
  public MsgViewItemCpRoomEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView cpBadgeIcon,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView enterText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.cpBadgeIcon = cpBadgeIcon;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.enterText = enterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemCpRoomEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own root, then attaches it by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.msg_view_item_cp_room_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemCpRoomEnterBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out to the error path below with id naming that view. Success
    // returns from inside the block.
    missingId: {
      id = R.id.cp_room_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cp_room_badge_icon;
      ImageView cpBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpBadgeIcon == null) {
        break missingId;
      }

      id = R.id.cp_room_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so there is no null check. A root of another class
      // throws ClassCastException here, after the first three lookups.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.cp_room_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cp_room_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.cp_room_enter_text;
      TextView enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      return new MsgViewItemCpRoomEnterBinding((ConstraintLayout) rootView, coverImage, cpBadgeIcon,
          frameLayout, containerLayout, titleText, descText, enterText);
    }
    // Builds the message from the resource name of the missing id, such as one ending in
    // id/cp_room_desc_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

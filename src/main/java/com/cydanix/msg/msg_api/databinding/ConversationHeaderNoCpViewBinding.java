/*
 * Binds the views of a conversation header layout to typed fields, so callers reach each child
 * directly instead of searching by id. Callers inflate the layout themselves and hand its root to
 * bind. bind looks up eighteen children by id in a fixed order, treats the root as rootLayout,
 * builds the binding and exposes the root through getRoot. If a required child is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so a binding that bind
 * returns has every field non-null.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.RoundCornerImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ConversationHeaderNoCpViewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind stores this same object in rootLayout as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundCornerImageView avatarFrame;

  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final RoundCornerImageView cornerImage;

  @NonNull
  public final RoundCornerImageView vipImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final StateTextView followButton;

  @NonNull
  public final StateTextView inviteButton;

  @NonNull
  public final StateTextView chatButton;

  @NonNull
  public final StateTextView dismissButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stores each argument as given with no checks of its own, so the non-null guarantee rests on
   * bind having found every view first.
   */
  public ConversationHeaderNoCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout rootLayout,
      @NonNull StateLinearLayout stateLayout, @NonNull TextView nameText,
      @NonNull RoundCornerImageView avatarFrame, @NonNull RoundCornerImageView avatarImage,
      @NonNull RoundCornerImageView cornerImage, @NonNull RoundCornerImageView vipImage,
      @NonNull TextView messageText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull StateTextView followButton, @NonNull StateTextView inviteButton,
      @NonNull StateTextView chatButton, @NonNull StateTextView dismissButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.stateLayout = stateLayout;
    this.nameText = nameText;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.cornerImage = cornerImage;
    this.vipImage = vipImage;
    this.messageText = messageText;
    this.timeText = timeText;
    this.countText = countText;
    this.followButton = followButton;
    this.inviteButton = inviteButton;
    this.chatButton = chatButton;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  /**
   * Returns the same ConstraintLayout that bind received as its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout, because it is cast to ConstraintLayout without a
   * check. A root of another type fails with ClassCastException rather than with the missing-id
   * error, and only if frame_layout, arrow_image and badge_image were all found first.
   */
  @NonNull
  public static ConversationHeaderNoCpViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // exception below. Because the lookups run in order, only the first missing id is reported.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; it is not looked up as a child, so it can never take
      // the missing-id path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.state_layout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      RoundCornerImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundCornerImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.corner_image;
      RoundCornerImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.vip_image;
      RoundCornerImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.follow_button;
      StateTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      StateTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      StateTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      StateTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the rootView and rootLayout fields with one
      // object; the argument order must match the constructor's parameter order.
      return new ConversationHeaderNoCpViewBinding(rootLayout, frameLayout, arrowImage,
          badgeImage, rootLayout, stateLayout, nameText, avatarFrame, avatarImage, cornerImage,
          vipImage, messageText, timeText, countText, followButton, inviteButton, chatButton,
          dismissButton, titleText, iconImage);
    }
    // Turns the numeric id into its full resource name. For example, if badge_image is absent
    // after frame_layout and arrow_image were found, id still holds R.id.badge_image and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever sees a field set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the thirteen child views of a left-side family join invite row: an avatar, two images,
 * three nested layouts, two plain views and five texts. bind checks them one by one in field order
 * and throws a NullPointerException with the resource name of the first id that yields null, so a
 * single absent view fails the whole bind. Several fields are filled from ids whose names differ
 * from their own, so a field's name is not a safe guide to which layout view it holds.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderInviteJoinFamilyLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * dividerView and separatorView are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  public MsgItemHolderInviteJoinFamilyLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull ImageView badgeView, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull View dividerView, @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView descText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.descText = descText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyLeftBinding bind(@NonNull View rootView) {
    // id tracks the lookup underway so the code after the block can name the view that was not
    // found.
    int id;
    // Each null result breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // imageView is read from R.id.familyImage.
      id = R.id.familyImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // badgeView is bound from R.id.bubbleImage; the field and id names differ.
      id = R.id.bubbleImage;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // titleText is taken from R.id.nameText, while the nameText field below comes from a
      // different id.
      id = R.id.nameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The nameText field is filled from R.id.headerText.
      id = R.id.headerText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // timeText is filled from R.id.infoText, not from an id named timeText.
      id = R.id.infoText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new MsgItemHolderInviteJoinFamilyLeftBinding((ConstraintLayout) rootView, avatarView,
          imageView, badgeView, cardLayout, contentLayout, footerLayout, dividerView, separatorView,
          titleText, nameText, timeText, descText, countText);
    }
    // Example: if only R.id.countText is missing, twelve lookups succeed and the message names
    // countText, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root and nine child views of a right-side family join invite row into public final
 * fields, with getRoot returning the root. bind checks the nine ids in field order and throws a
 * NullPointerException naming the first one that returns null. For eight of the nine fields the id
 * looked up differs from the field's name, so the lookup lines, not the names, tell which layout
 * view each field holds.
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


public final class MsgItemHolderInviteJoinFamilyRightBinding implements ViewBinding {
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
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public MsgItemHolderInviteJoinFamilyRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull ImageView badgeView, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View separatorView,
      @NonNull TextView titleText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyRightBinding bind(@NonNull View rootView) {
    // id is kept current before each lookup so the failure path can name the absent view.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.familyImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bubbleImage;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // cardLayout is filled from R.id.contentLayout.
      id = R.id.contentLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // contentLayout is filled from R.id.footerLayout.
      id = R.id.footerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // separatorView comes from R.id.dividerView and is typed as a plain View.
      id = R.id.dividerView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // titleText is filled from R.id.nameText, and the next lookup fills the nameText field from
      // R.id.infoText.
      id = R.id.nameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // timeText is filled from R.id.descText.
      id = R.id.descText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the root must itself be a ConstraintLayout for
      // the cast.
      return new MsgItemHolderInviteJoinFamilyRightBinding((ConstraintLayout) rootView, avatarView,
          imageView, badgeView, cardLayout, contentLayout, separatorView, titleText, nameText,
          timeText);
    }
    // Example: a layout without R.id.footerLayout fails at the fifth lookup, while contentLayout
    // is being assigned, and the message names footerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

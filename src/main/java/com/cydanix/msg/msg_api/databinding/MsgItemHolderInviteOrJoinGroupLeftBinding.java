/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and keeps typed references to
 * thirteen of its child views, so callers reach them through fields instead of repeated lookups.
 * The static bind method is the entry point. It looks up each child by resource ID in a fixed
 * order and stops at the first one not found. If all are found, it passes them with the cast root
 * to the constructor. A missing view ends in a NullPointerException naming that ID, and since
 * every field is final, a binding keeps pointing at the same views for its lifetime.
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


public final class MsgItemHolderInviteOrJoinGroupLeftBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView messageText;

  public MsgItemHolderInviteOrJoinGroupLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView leftIconView,
      @NonNull ImageView rightIconView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull View dividerView, @NonNull View spacerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already contain all thirteen IDs; the lookup order below decides which ID is
   * reported when several are missing.
   */
  @NonNull
  public static MsgItemHolderInviteOrJoinGroupLeftBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, and the error message below reads it.
    int id;
    // Each break leaves this labeled block, skipping the return and falling through to the error
    // code after it.
    missingId: {
      id = R.id.avatarView;
      // The avatar is checked first, so a layout missing it along with other views reports
      // avatarView.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.leftIconView;
      ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.rightIconView;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast runs last, so a root that is
      // not a ConstraintLayout fails with a ClassCastException only after every child was found.
      return new MsgItemHolderInviteOrJoinGroupLeftBinding((ConstraintLayout) rootView, avatarView,
          leftIconView, rightIconView, contentLayout, headerLayout, footerLayout, dividerView,
          spacerView, titleText, subtitleText, timeText, nameText, messageText);
    }
    // For example, if headerLayout is absent, id still equals R.id.headerLayout here, and the
    // resource name comes back in the package:type/name form ending in id/headerLayout, which
    // becomes the tail of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

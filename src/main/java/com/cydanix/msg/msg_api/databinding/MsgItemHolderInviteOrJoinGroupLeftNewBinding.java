/*
 * Holds typed references to eight child views of a ConstraintLayout item root, filled by the
 * static bind method. Several fields are looked up under IDs other than their own names:
 * leftIconView from newLeftIconView, contentLayout from footerLayout, subtitleText from
 * newSubtitleText, timeText from newTimeText and dividerView from newDividerView. A caller writing
 * to one of these fields therefore changes the view with that ID. bind checks the IDs in order and
 * throws a NullPointerException naming the first one absent; otherwise it builds the binding with
 * the root cast to ConstraintLayout.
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


public final class MsgItemHolderInviteOrJoinGroupLeftNewBinding implements ViewBinding {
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
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View dividerView;

  /**
   * Keeps the references as passed, without checking them; construct through bind to have every
   * field point at a found view.
   */
  public MsgItemHolderInviteOrJoinGroupLeftNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView leftIconView,
      @NonNull ImageView rightIconView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteOrJoinGroupLeftNewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control reaches the error code with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.newLeftIconView;
      ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.rightIconView;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // The layout used for contentLayout is the one with the footerLayout ID, so padding or
      // visibility set on contentLayout applies to that view.
      id = R.id.footerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.newSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.newTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.newDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups passed; a root of another type then
      // fails with a ClassCastException.
      return new MsgItemHolderInviteOrJoinGroupLeftNewBinding((ConstraintLayout) rootView,
          avatarView, leftIconView, rightIconView, contentLayout, titleText, subtitleText, timeText,
          dividerView);
    }
    // For instance, a missing newTimeText leaves id at R.id.newTimeText, and its full resource
    // name becomes the end of the exception text, even though the field it fills is timeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

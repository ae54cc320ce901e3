/*
 * Binds seven child views of a ConstraintLayout item root to final fields through the static bind
 * method. bind looks each one up by ID and returns a binding only when all are present. Two fields
 * come from IDs other than their names: contentLayout from footerLayout and subtitleText from
 * nameText. The first ID that cannot be found is turned into its resource name and reported in a
 * NullPointerException.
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


public final class MsgItemHolderInviteOrJoinGroupRightBinding implements ViewBinding {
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
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores references without checks; bind is the path that makes them non-null.
   */
  public MsgItemHolderInviteOrJoinGroupRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView leftIconView,
      @NonNull ImageView rightIconView, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteOrJoinGroupRightBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return below, leaving id at the failed lookup for the
    // error message.
    missingId: {
      id = R.id.avatarView;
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

      // contentLayout is read from the footerLayout ID, not from an ID of its own name.
      id = R.id.footerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is read from the nameText ID, so text set through subtitleText shows in that
      // view.
      id = R.id.nameText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all seven children were found; the root cast runs last and throws
      // ClassCastException if the root is some other view type.
      return new MsgItemHolderInviteOrJoinGroupRightBinding((ConstraintLayout) rootView, avatarView,
          leftIconView, rightIconView, contentLayout, dividerView, titleText, subtitleText);
    }
    // getResourceName turns the int ID into its full name, ending in id/nameText when that view is
    // the missing one, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

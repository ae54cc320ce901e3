/*
 * Gives typed access to the views of a chat item with a ConstraintLayout root, an avatar, a
 * FrameLayout container, an invite image and two text views. The static bind method looks up each
 * child by id in a fixed order. It builds the binding only when all five are found, and otherwise
 * throws with the name of the first missing id. Callers then read the public final fields, and
 * getRoot returns the same root that was passed to bind.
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

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class MsgItemHolderHandHoldInviteRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the view with id contentText; secondaryText comes from inviteText and imageView
   * from inviteImage, so the field names do not match the layout ids.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public MsgItemHolderHandHoldInviteRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHandHoldInviteRightBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; with
    // avatar present and container absent, id equals R.id.container when control reaches the
    // throw.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check comes after the child searches.
      return new MsgItemHolderHandHoldInviteRightBinding((ConstraintLayout) rootView, avatarView,
          frameLayout, imageView, primaryText, secondaryText);
    }
    // getResourceName gives the package:type/entry form, so a missing inviteText produces a
    // message ending in id/inviteText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

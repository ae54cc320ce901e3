/*
 * Gives typed access to the views of a chat item with a ConstraintLayout root, holding an avatar,
 * a nested ConstraintLayout container, an image and three text views. bind searches under the root
 * for six ids in a fixed order and stops at the first one it cannot find. If all six are found it
 * returns a binding whose final fields hold those views; otherwise it throws with that id's
 * resource name. getRoot returns the root given to bind.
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


public final class MsgItemHolderHandHoldSuccessLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view with id contentText; secondaryText and tertiaryText hold successText and
   * successSubText, and imageView holds successImage.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Assigns the references without checking them; calling this directly with null bypasses the
   * lookups that bind performs.
   */
  public MsgItemHolderHandHoldSuccessLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ConstraintLayout containerLayout,
      @NonNull ImageView imageView, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHandHoldSuccessLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the id a break leaves behind is always the first one not
    // found. For example, if avatar, container and successImage are found but contentText is not,
    // the block exits with id equal to R.id.contentText and the last two ids are never searched.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.container;
      // This container must be a ConstraintLayout here; a view of another type with this id would
      // fail the assignment cast rather than return null.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.successSubText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // Runs only when all six views exist; the root itself is then cast, which fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new MsgItemHolderHandHoldSuccessLeftBinding((ConstraintLayout) rootView, avatarView,
          containerLayout, imageView, primaryText, secondaryText, tertiaryText);
    }
    // Converts the numeric id into its package:id/name form so the exception message is readable,
    // for example one ending in id/successSubText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

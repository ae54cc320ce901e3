/*
 * Exposes the views of a chat item as typed final fields: a ConstraintLayout root with an avatar,
 * an inner ConstraintLayout container, a success image and three text views. bind resolves six
 * child ids one after another, keeping the id currently being searched so the first one that is
 * absent can be reported. When every view is found, the binding is built from them; otherwise a
 * NullPointerException names that missing id. getRoot returns the root passed in.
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


public final class MsgItemHolderHandHoldSuccessRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Taken from the view with id contentText, while secondaryText and tertiaryText come from
   * successText and successSubText; the names differ from the layout ids.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Copies the references into the fields without any null check; bind is the path that ensures
   * each one was found.
   */
  public MsgItemHolderHandHoldSuccessRightBinding(@NonNull ConstraintLayout rootView,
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
  public static MsgItemHolderHandHoldSuccessRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and id is set before each one, so when a break occurs id is
    // the first absent view. If only successSubText is missing, the first five are found and then
    // discarded, and id ends as R.id.successSubText.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.container;
      // The declared type requires the container view to be a ConstraintLayout; a view of another
      // type with this id would fail with a cast error instead of reaching the missing-view path.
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

      // Reached only when none of the six lookups returned null; casting the root fails with
      // ClassCastException unless it is a ConstraintLayout.
      return new MsgItemHolderHandHoldSuccessRightBinding((ConstraintLayout) rootView, avatarView,
          containerLayout, imageView, primaryText, secondaryText, tertiaryText);
    }
    // The resource name has the package:id/entry form, which makes the exception show a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one layout made of an avatar, an image, a nested ConstraintLayout and two text views, all
 * required. bind searches for them in a fixed order, storing the current id in id before each
 * search so the throw after the labelled block can name whichever view came back null. When all
 * five are found, they and the root cast to ConstraintLayout go to the constructor, and getRoot
 * later returns that root.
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

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderCpFarewellLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout inside the root and separate from rootView; it is looked up by its own id,
   * not derived from the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public MsgItemHolderCpFarewellLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatar, @NonNull ImageView image,
      @NonNull ConstraintLayout layout, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.layout = layout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderCpFarewellLeftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.resId2131296922;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The image uses a different id constant from the confess card bindings. The avatar id
      // matches theirs, and titleText uses the constant they bind to text.
      id = ResourceIds.resId2131298432;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.resId2131299170;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300018;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301575;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new MsgItemHolderCpFarewellLeftBinding((ConstraintLayout) rootView, avatar, image,
          layout, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the avatar, image and text views of one inflated layout. bind looks up
 * each child by id in a fixed order. If all three are found, it passes them and the root, cast to
 * ConstraintLayout, to the constructor; otherwise it throws for the first absent id. The
 * constructor stores its arguments without any checks, and getRoot hands back that same root.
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

public final class MsgItemHolderCpConfessCardLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public MsgItemHolderCpConfessCardLeftBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatar,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all three ids. The cast happens only
   * after every lookup succeeds, so a wrong root type surfaces as ClassCastException rather than
   * as the missing-view message.
   */
  @NonNull
  public static MsgItemHolderCpConfessCardLeftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.resId2131296922;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300016;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.resId2131300018;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MsgItemHolderCpConfessCardLeftBinding((ConstraintLayout) rootView, avatar, image,
          text);
    }
    // Reached only through a break, because the labelled block ends in a return. The message names
    // the first absent view; for example, it names the image id when the avatar exists but the
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

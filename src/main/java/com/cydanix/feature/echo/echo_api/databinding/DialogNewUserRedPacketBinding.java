/*
 * Wraps the views of the dialog_new_user_red_packet layout in typed fields. inflate creates the
 * tree and passes its root to bind. bind uses the root as both rootView and contentLayout and
 * resolves seven children in order: two images and five text views. When a child is missing, bind
 * throws with that child's resource name. Three fields are bound from ids whose names differ from
 * theirs: topImage from iconImageId, amountText from redPacketAmountTextId and statusText from
 * infoTextId.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogNewUserRedPacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView packetImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  public DialogNewUserRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView topImage,
      @NonNull ImageView packetImage, @NonNull TextView amountText, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topImage = topImage;
    this.packetImage = packetImage;
    this.amountText = amountText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; the explicit addView
    // follows. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_new_user_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched for.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iconImageId;
      // The local name and the id differ, so changing the layout's iconImageId entry changes what
      // topImage refers to.
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.packetImageId;
      ImageView packetImage = ViewBindings.findChildViewById(rootView, id);
      if (packetImage == null) {
        break missingId;
      }

      // The returned view is cast to TextView by the assignment, so a view of another class under
      // this id throws ClassCastException rather than counting as missing.
      id = R.id.redPacketAmountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.infoTextId;
      // If the five earlier lookups succeed and this one returns null, id is infoTextId and the
      // message names that resource.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tipTextId;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Both rootView and contentLayout receive the same root view.
      return new DialogNewUserRedPacketBinding((ConstraintLayout) rootView, contentLayout, topImage,
          packetImage, amountText, nameText, timeText, statusText, tipText);
    }
    // This line runs only after a break, so id is the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a gift-list row whose root is a LinearLayout and exposes a gift image and two text views
 * for the gift name and its diamonds. The root is also exposed a second time as llytGiftSender.
 * bind searches for three children by id and reuses the root for the fourth field.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemRecomGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSenderDiamondGift;

  /**
   * The same object as rootView; bind sets it from the root rather than finding it among the
   * root's children.
   */
  @NonNull
  public final LinearLayout llytGiftSender;

  @NonNull
  public final TextView tvDiamondGiftName;

  @NonNull
  public final TextView tvGiftDiamonds;

  public MsgItemRecomGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSenderDiamondGift, @NonNull LinearLayout llytGiftSender,
      @NonNull TextView tvDiamondGiftName, @NonNull TextView tvGiftDiamonds) {
    this.rootView = rootView;
    this.ivSenderDiamondGift = ivSenderDiamondGift;
    this.llytGiftSender = llytGiftSender;
    this.tvDiamondGiftName = tvDiamondGiftName;
    this.tvGiftDiamonds = tvGiftDiamonds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemRecomGiftListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSenderDiamondGift;
      ImageView ivSenderDiamondGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderDiamondGift == null) {
        break missingId;
      }

      // No lookup happens here: llytGiftSender is the root view itself.
      // ViewBindings.findChildViewById searches only the root's children and would not match the
      // root's own id. This cast and the one in the return both require a LinearLayout root.
      LinearLayout llytGiftSender = (LinearLayout) rootView;

      id = R.id.tvDiamondGiftName;
      TextView tvDiamondGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftDiamonds;
      TextView tvGiftDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamonds == null) {
        break missingId;
      }

      return new MsgItemRecomGiftListBinding((LinearLayout) rootView, ivSenderDiamondGift,
          llytGiftSender, tvDiamondGiftName, tvGiftDiamonds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

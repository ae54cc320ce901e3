/*
 * Collects seventeen child views of one message item layout, plus its root, into typed final
 * fields. bind searches the inflated root for each child by resource id in a fixed sequence,
 * abandoning the search at the first id that yields no view and throwing an exception that names
 * it. When every lookup succeeds, the found views go to the constructor, grouped by widget type,
 * and getRoot later returns the root for display.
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
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgItemHolderSendGiftLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final ImageView comboImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final FrameLayout giftFrame;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * Arguments are grouped by widget type, images first, then layouts, then text views, which
   * differs from the field declaration order; because many parameters share the TextView or
   * ImageView type, a misplaced argument still compiles, so any direct caller must follow this
   * exact order.
   */
  public MsgItemHolderSendGiftLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView badgeImage,
      @NonNull ImageView effectImage, @NonNull ImageView comboImage,
      @NonNull ImageView giftImage, @NonNull FrameLayout giftFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout giftLayout,
      @NonNull TextView countText, @NonNull TextView levelText, @NonNull TextView priceText,
      @NonNull TextView descText, @NonNull StateTextView actionText, @NonNull TextView extraText,
      @NonNull TextView tipText, @NonNull TextView timeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.effectImage = effectImage;
    this.levelText = levelText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.comboImage = comboImage;
    this.descText = descText;
    this.extraText = extraText;
    this.giftFrame = giftFrame;
    this.giftLayout = giftLayout;
    this.tipText = tipText;
    this.giftImage = giftImage;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderSendGiftLeftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either assigns a non-null view or breaks out with id naming the failed
    // resource; the seventeen checks run in constructor-argument order, so the first missing view
    // in that sequence is the one reported.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.effectImage;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.comboImage;
      ImageView comboImage = ViewBindings.findChildViewById(rootView, id);
      if (comboImage == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftFrame;
      FrameLayout giftFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftFrame == null) {
        break missingId;
      }

      // contentLayout is read from the giftContentLayout id, not one named after the field, so the
      // layout must declare that id.
      id = R.id.giftContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The action, extra, time and name fields come from gift-prefixed ids, so changes to the
      // layout must keep those four ids as they are for bind to find them.
      id = R.id.giftActionText;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.giftExtraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.giftTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.giftNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type fails with ClassCastException rather than the missing-view exception.
      return new MsgItemHolderSendGiftLeftBinding((ConstraintLayout) rootView, avatarView,
          badgeImage, effectImage, comboImage, giftImage, giftFrame, contentLayout, giftLayout,
          countText, levelText, priceText, descText, actionText, extraText, tipText, timeText,
          nameText);
    }
    // Only the id from the first failed lookup reaches this point, converted to its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

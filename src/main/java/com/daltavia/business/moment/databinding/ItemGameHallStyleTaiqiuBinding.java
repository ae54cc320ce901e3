/*
 * Binds the item_game_hall_style_taiqiu layout to typed fields so callers can reach its child
 * views without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up the required children one by one in a fixed order and passes them to the constructor.
 * If any required child is absent, bind stops at the first one and throws a NullPointerException
 * naming that ID. The constructor also sets two extra fields: one reuses the timer view under a
 * second name, and the other is searched for on the root at construction time.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCircularCountdownView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;


/**
 * Every field is final and set once in the constructor, so a binding object stays tied to the one
 * view tree it was built from.
 */
public final class ItemGameHallStyleTaiqiuBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns it, and bind gets it by casting the view it is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UikitCircularCountdownView leftCountdown;

  @NonNull
  public final UikitCircularCountdownView rightCountdown;

  @NonNull
  public final UiKitAvatarView leftAvatar;

  @NonNull
  public final ImageView leftBadge;

  @NonNull
  public final UiKitAvatarView rightAvatar;

  @NonNull
  public final ImageView rightBadge;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final UikitCountDownTextView timerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View footerView;

  /**
   * Refers to the same object as timerText; the constructor copies that one argument into both
   * fields.
   */
  @NonNull
  public final UikitCountDownTextView tvEnterGameCountdown;

  /**
   * Not among the views bind checks: the constructor fills it with findViewById on the root, so
   * bind raises no missing-view exception for this ID.
   */
  @NonNull
  public final android.widget.FrameLayout layoutEnterGameCountDownMask;

  /**
   * Stores the given views as they are, with no checks of its own; bind makes the presence checks
   * before calling it.
   */
  public ItemGameHallStyleTaiqiuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull UikitCircularCountdownView leftCountdown,
      @NonNull UikitCircularCountdownView rightCountdown, @NonNull UiKitAvatarView leftAvatar,
      @NonNull ImageView leftBadge, @NonNull UiKitAvatarView rightAvatar,
      @NonNull ImageView rightBadge, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ImageView cardImage, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout centerContainer, @NonNull FrameLayout rightContainer,
      @NonNull TextView scoreText, @NonNull TextView statusText,
      @NonNull UikitCountDownTextView timerText, @NonNull TextView priceText,
      @NonNull TextView nameText, @NonNull TextView infoText, @NonNull TextView tagText,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftCountdown = leftCountdown;
    this.rightCountdown = rightCountdown;
    this.leftAvatar = leftAvatar;
    this.leftBadge = leftBadge;
    this.rightAvatar = rightAvatar;
    this.rightBadge = rightBadge;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cardImage = cardImage;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.timerText = timerText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.infoText = infoText;
    this.tagText = tagText;
    this.footerView = footerView;
    this.tvEnterGameCountdown = timerText;
    // Runs after every other field is set; findViewById searches the root and its descendants for
    // this ID.
    this.layoutEnterGameCountDownMask = rootView.findViewById(R.id.layoutEnterGameCountDownMask);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree for one item and binds it; an exception from bind for a layout
   * missing a required child passes straight to the caller.
   */
  @NonNull
  public static ItemGameHallStyleTaiqiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, while attachToRoot
    // false makes inflate return the item root itself rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_game_hall_style_taiqiu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each of the 22 required children exists, in declaration order, before building the
   * binding; the first absent one decides the error message.
   */
  @NonNull
  public static ItemGameHallStyleTaiqiuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its ID.
    int id;
    missingId: {
      // Example: with titleText present and subtitleText absent, the second check breaks and the
      // message names R.id.subtitleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.leftCountdown;
      UikitCircularCountdownView leftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (leftCountdown == null) {
        break missingId;
      }

      id = R.id.rightCountdown;
      UikitCircularCountdownView rightCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rightCountdown == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      UiKitAvatarView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftBadge;
      ImageView leftBadge = ViewBindings.findChildViewById(rootView, id);
      if (leftBadge == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      UiKitAvatarView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightBadge;
      ImageView rightBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBadge == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timerText;
      // This view also becomes tvEnterGameCountdown in the constructor, so both fields depend on
      // this one check.
      UikitCountDownTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemGameHallStyleTaiqiuBinding((ConstraintLayout) rootView, titleText,
          subtitleText, leftCountdown, rightCountdown, leftAvatar, leftBadge, rightAvatar,
          rightBadge, topDivider, bottomDivider, cardImage, leftContainer, centerContainer,
          rightContainer, scoreText, statusText, timerText, priceText, nameText, infoText, tagText,
          footerView);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message, and throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

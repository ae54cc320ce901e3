/*
 * Binds the item_game_hall_style_xiaoxiaole layout to typed fields for one game-hall item. inflate
 * builds the view tree and passes its root to bind. bind looks up 28 required children in a fixed
 * order, takes the root itself as innerLayout, and hands everything to the constructor; the first
 * missing child ends the lookups with a NullPointerException naming its ID. Several lookups store
 * a view under a field whose name differs from its ID; for example, the view with ID scoreText
 * becomes nameText. The constructor then copies 24 of those references into further fields, so
 * many views can be reached under two names.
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
 * All 54 fields are final; 30 come straight from constructor parameters and the other 24 are
 * copies of those same references.
 */
public final class ItemGameHallStyleXiaoxiaoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final UikitCircularCountdownView leftCountdown;

  @NonNull
  public final UikitCircularCountdownView centerCountdown;

  @NonNull
  public final UikitCircularCountdownView rightCountdown;

  @NonNull
  public final UiKitAvatarView leftAvatar;

  @NonNull
  public final UiKitAvatarView centerAvatar;

  @NonNull
  public final UiKitAvatarView rightAvatar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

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
  public final FrameLayout bottomContainer;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final UikitCountDownTextView timerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraTwoText;

  @NonNull
  public final View footerView;

  /**
   * This field and each one declared after it hold no view of their own; the constructor points
   * each at a view already stored above, for example leftDivider is topDivider and name is
   * titleText.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView ready;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final TextView centerStatus;

  @NonNull
  public final TextView centerAction;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightStatus;

  @NonNull
  public final TextView rightAction;

  @NonNull
  public final TextView leftKickoutText;

  @NonNull
  public final TextView centerKickoutText;

  @NonNull
  public final TextView rightKickoutText;

  @NonNull
  public final ImageView liveCard;

  @NonNull
  public final FrameLayout centerLayout1;

  /**
   * A circular countdown view, not a container: it is leftCountdown, while centerLayout1 is
   * leftContainer.
   */
  @NonNull
  public final UikitCircularCountdownView centerLayout;

  @NonNull
  public final FrameLayout centerLayout3;

  @NonNull
  public final UikitCircularCountdownView centerLayout2;

  @NonNull
  public final FrameLayout centerLayout5;

  @NonNull
  public final UikitCircularCountdownView centerLayout4;

  /**
   * Set to bottomContainer, which bind fills with the view whose ID is R.id.rightContainer.
   */
  @NonNull
  public final FrameLayout layoutEnterGameCountDownMask;

  @NonNull
  public final UikitCountDownTextView tvEnterGameCountdown;

  /**
   * Stores the 30 views as given, with no checks; the argument order in bind must match this list
   * exactly, since many parameters share a type and a swapped argument would still compile.
   */
  public ItemGameHallStyleXiaoxiaoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView scoreText,
      @NonNull UikitCircularCountdownView leftCountdown,
      @NonNull UikitCircularCountdownView centerCountdown,
      @NonNull UikitCircularCountdownView rightCountdown, @NonNull UiKitAvatarView leftAvatar,
      @NonNull UiKitAvatarView centerAvatar, @NonNull UiKitAvatarView rightAvatar,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
      @NonNull ImageView cardImage, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout centerContainer, @NonNull FrameLayout rightContainer,
      @NonNull FrameLayout bottomContainer, @NonNull ConstraintLayout innerLayout,
      @NonNull TextView nameText, @NonNull TextView infoText, @NonNull TextView tagText,
      @NonNull UikitCountDownTextView timerText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView stateText, @NonNull TextView detailText,
      @NonNull TextView extraText, @NonNull TextView extraTwoText, @NonNull View footerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
    this.leftCountdown = leftCountdown;
    this.centerCountdown = centerCountdown;
    this.rightCountdown = rightCountdown;
    this.leftAvatar = leftAvatar;
    this.centerAvatar = centerAvatar;
    this.rightAvatar = rightAvatar;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.cardImage = cardImage;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.innerLayout = innerLayout;
    this.nameText = nameText;
    this.infoText = infoText;
    this.tagText = tagText;
    this.timerText = timerText;
    this.priceText = priceText;
    this.countText = countText;
    this.stateText = stateText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.extraTwoText = extraTwoText;
    this.footerView = footerView;
    // The remaining assignments only create second names: each copies a parameter already stored
    // above, so a change made through either field acts on the same view object.
    this.leftDivider = topDivider;
    this.centerDivider = middleDivider;
    this.rightDivider = bottomDivider;
    this.name = titleText;
    this.status = subtitleText;
    this.ready = scoreText;
    this.centerName = nameText;
    this.centerStatus = infoText;
    this.centerAction = tagText;
    this.rightName = priceText;
    this.rightStatus = countText;
    this.rightAction = stateText;
    this.leftKickoutText = detailText;
    this.centerKickoutText = extraText;
    this.rightKickoutText = extraTwoText;
    this.liveCard = cardImage;
    this.centerLayout1 = leftContainer;
    this.centerLayout = leftCountdown;
    this.centerLayout3 = centerContainer;
    this.centerLayout2 = centerCountdown;
    this.centerLayout5 = rightContainer;
    this.centerLayout4 = rightCountdown;
    // The mask is the bottomContainer argument, which bind takes from R.id.rightContainer; moving
    // that ID in the layout moves the mask too.
    this.layoutEnterGameCountDownMask = bottomContainer;
    this.tvEnterGameCountdown = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as innerLayout, since bind passes the cast root for both.
    return rootView;
  }

  /**
   * Creates and binds a fresh item tree; any missing-view exception from bind reaches the caller.
   */
  @NonNull
  public static ItemGameHallStyleXiaoxiaoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the item root, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_game_hall_style_xiaoxiaole, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root and every one of the 28 child IDs below; it stops at the
   * first absent child.
   */
  @NonNull
  public static ItemGameHallStyleXiaoxiaoleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its ID.
    int id;
    missingId: {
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

      // The view with ID scoreTextX becomes scoreText; the view with ID scoreText is looked up
      // later and becomes nameText.
      id = R.id.scoreTextX;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.leftCountdown;
      UikitCircularCountdownView leftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (leftCountdown == null) {
        break missingId;
      }

      // ID rightCountdown fills centerCountdown here, and the next lookup puts ID centerCountdown
      // into rightCountdown; the avatars and the middle and bottom dividers below follow the same
      // exchange.
      id = R.id.rightCountdown;
      UikitCircularCountdownView centerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (centerCountdown == null) {
        break missingId;
      }

      id = R.id.centerCountdown;
      UikitCircularCountdownView rightCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rightCountdown == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      UiKitAvatarView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      UiKitAvatarView centerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (centerAvatar == null) {
        break missingId;
      }

      id = R.id.centerAvatar;
      UiKitAvatarView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.middleDivider;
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

      // ID bottomContainer fills rightContainer, and ID rightContainer fills bottomContainer,
      // which the constructor also exposes as layoutEnterGameCountDownMask.
      id = R.id.bottomContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // innerLayout is the root itself, cast with no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any later child is checked.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      // From here on, text views land in fields named differently from their IDs: scoreText goes
      // to nameText, statusText to infoText, nameText to countText, infoText to detailText and
      // tagText to extraText, while tagTextX becomes tagText.
      id = R.id.scoreText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tagTextX;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // timerText also becomes tvEnterGameCountdown in the constructor.
      id = R.id.timerText;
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
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.extraTwoText;
      TextView extraTwoText = ViewBindings.findChildViewById(rootView, id);
      if (extraTwoText == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the first argument and innerLayout are the same
      // cast root.
      return new ItemGameHallStyleXiaoxiaoleBinding((ConstraintLayout) rootView, titleText,
          subtitleText, scoreText, leftCountdown, centerCountdown, rightCountdown, leftAvatar,
          centerAvatar, rightAvatar, topDivider, middleDivider, bottomDivider, cardImage,
          leftContainer, centerContainer, rightContainer, bottomContainer, innerLayout, nameText,
          infoText, tagText, timerText, priceText, countText, stateText, detailText, extraText,
          extraTwoText, footerView);
    }
    // Reached only after a break, with id still holding the ID of the failed lookup. Example: if
    // the view with ID rightContainer is absent, the break at the bottomContainer check leaves id
    // equal to R.id.rightContainer, so the message names rightContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

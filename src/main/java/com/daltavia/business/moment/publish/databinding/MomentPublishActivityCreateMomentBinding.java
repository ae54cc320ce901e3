/*
 * Holds typed references to the views of the moment_publish_activity_create_moment layout. Its
 * root is a CoordinatorLayout that contains an emoji-capable edit text, media, emoji and guide
 * containers, camera, gallery and location icons, a card, an action bar, a loading view, a custom
 * input view, close and publish controls, a guide view, text views and dividers. inflate builds
 * the layout and passes its root to bind. bind checks each required child in a fixed order and
 * fails on the first one absent; otherwise it returns a binding whose 22 fields are all set. The
 * root is stored twice, as rootView and as innerCoordinator.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.publish.ui.view.MomentInputView;
import com.daltavia.business.moment.publish.ui.view.MomentPublishGuideView;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconEditText;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitPromptBubbleView;


public final class MomentPublishActivityCreateMomentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final UiKitPromptBubbleView promptBubble;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child; any change made through either field affects that one view.
   */
  @NonNull
  public final CoordinatorLayout innerCoordinator;

  @NonNull
  public final UiKitEmojiconEditText emojiEditText;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MomentInputView inputView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final MomentPublishGuideView guideView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View footerDivider;

  /**
   * Assigns the arguments to the fields without validation; only bind guarantees that all of them
   * are non-null and that rootView and innerCoordinator are the same view.
   */
  public MomentPublishActivityCreateMomentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull UiKitPromptBubbleView promptBubble, @NonNull CoordinatorLayout innerCoordinator,
      @NonNull UiKitEmojiconEditText emojiEditText, @NonNull FrameLayout mediaContainer,
      @NonNull FrameLayout emojiContainer, @NonNull FrameLayout guideContainer,
      @NonNull ImageView cameraIcon, @NonNull ImageView galleryIcon, @NonNull ImageView locationIcon,
      @NonNull CardView cardContainer, @NonNull LinearLayout actionBar,
      @NonNull UiKitLoadingView loadingView, @NonNull MomentInputView inputView,
      @NonNull ImageView closeIcon, @NonNull Button publishButton,
      @NonNull MomentPublishGuideView guideView, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.promptBubble = promptBubble;
    this.innerCoordinator = innerCoordinator;
    this.emojiEditText = emojiEditText;
    this.mediaContainer = mediaContainer;
    this.emojiContainer = emojiContainer;
    this.guideContainer = guideContainer;
    this.cameraIcon = cameraIcon;
    this.galleryIcon = galleryIcon;
    this.locationIcon = locationIcon;
    this.cardContainer = cardContainer;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.inputView = inputView;
    this.closeIcon = closeIcon;
    this.publishButton = publishButton;
    this.guideView = guideView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishActivityCreateMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand below so that the
    // root can be added before binding.
    View root = inflater.inflate(R.layout.moment_publish_activity_create_moment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MomentPublishActivityCreateMomentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Twenty children are looked up in this block. Any null result breaks out with id set to the
    // failing lookup; falling through to the return means every one was found.
    missingId: {
      // promptBubble is checked before the root is cast, so a missing prompt bubble is reported
      // even when the root has the wrong type.
      id = R.id.promptBubbleId;
      UiKitPromptBubbleView promptBubble = ViewBindings.findChildViewById(rootView, id);
      if (promptBubble == null) {
        break missingId;
      }

      // The root itself serves as innerCoordinator, with no id lookup and no null check, so this
      // step never breaks out; a root that is not a CoordinatorLayout fails here with
      // ClassCastException before any later child is searched.
      CoordinatorLayout innerCoordinator = (CoordinatorLayout) rootView;

      id = R.id.emojiEditTextId;
      UiKitEmojiconEditText emojiEditText = ViewBindings.findChildViewById(rootView, id);
      if (emojiEditText == null) {
        break missingId;
      }

      id = R.id.mediaContainerId;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.emojiContainerId;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.guideContainerId;
      FrameLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.cameraIconId;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.galleryIconId;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.locationIconId;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.cardContainerId;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.actionBarId;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // loadingViewId is the same R constant that the state item layout uses; each lookup searches
      // only under the given root, so both layouts can carry it.
      id = R.id.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.inputViewId;
      MomentInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.closeIconId;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.publishButtonId;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.guideViewId;
      MomentPublishGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Field names differ from the ids here: contentLayout is bound to publishContentLayoutId,
      // and titleText below to publishTitleTextId.
      id = R.id.publishContentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.publishTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footerDividerId;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, so all arguments satisfy the
      // constructor's non-null annotations.
      return new MomentPublishActivityCreateMomentBinding((CoordinatorLayout) rootView,
          promptBubble, innerCoordinator, emojiEditText, mediaContainer, emojiContainer,
          guideContainer, cameraIcon, galleryIcon, locationIcon, cardContainer, actionBar,
          loadingView, inputView, closeIcon, publishButton, guideView, dividerView, contentLayout,
          titleText, countText, footerDivider);
    }
    // id holds whichever lookup failed. For example, if closeIconId is the first absent child,
    // every earlier view was found and the message names closeIconId in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_game_hall_style_common_quick layout so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout and hands its
 * root to bind, which finds each required child by resource ID and passes them all to the
 * constructor, where they are stored in final fields. Many fields are second names for a view
 * already stored under another field, so a change made through either name shows in both. When
 * built by bind, the root view is also cardImage1. After construction the binding holds no other
 * state, and getRoot returns the layout's top view.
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
import com.daltavia.core.uikit.view.UikitCountDownTextView;


/**
 * Meets the androidx ViewBinding contract through getRoot; every field is final and is set exactly
 * once, in the constructor.
 */
public final class ItemGameHallStyleCommonQuickBinding implements ViewBinding {
  /**
   * Top view of the layout; bind passes the same ConstraintLayout here and as cardImage1, so both
   * fields hold one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Also exposed as frameContainer; both fields point at this one FrameLayout.
   */
  @NonNull
  public final FrameLayout avatarCardContainer;

  @NonNull
  public final UiKitAvatarView avatarImage1;

  @NonNull
  public final UiKitAvatarView avatarImage2;

  @NonNull
  public final UiKitAvatarView avatarImage3;

  @NonNull
  public final UiKitAvatarView avatarImage4;

  @NonNull
  public final UiKitAvatarView avatarImage5;

  @NonNull
  public final UiKitAvatarView avatarImage6;

  /**
   * backgroundImage1 to backgroundImage7 are also exposed, in order, as image1 to image7;
   * backgroundImage8 has no second name.
   */
  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView backgroundImage2;

  @NonNull
  public final ImageView backgroundImage3;

  @NonNull
  public final ImageView backgroundImage4;

  @NonNull
  public final ImageView backgroundImage5;

  @NonNull
  public final ImageView backgroundImage6;

  @NonNull
  public final ImageView backgroundImage7;

  @NonNull
  public final ImageView backgroundImage8;

  /**
   * Also exposed as layoutEnterGameCountDownMask; both fields hold this one FrameLayout.
   */
  @NonNull
  public final FrameLayout cardContainer;

  /**
   * In a binding made by bind this is the root view itself, not a child found by ID. cardImage1 to
   * cardImage7 are also exposed, in order, as constraintLayout1 to constraintLayout7.
   */
  @NonNull
  public final ConstraintLayout cardImage1;

  @NonNull
  public final ConstraintLayout cardImage2;

  @NonNull
  public final ConstraintLayout cardImage3;

  @NonNull
  public final ConstraintLayout cardImage4;

  @NonNull
  public final ConstraintLayout cardImage5;

  @NonNull
  public final ConstraintLayout cardImage6;

  @NonNull
  public final ConstraintLayout cardImage7;

  /**
   * Also exposed as tvEnterGameCountdown; both fields hold this one countdown view.
   */
  @NonNull
  public final UikitCountDownTextView countDownText;

  @NonNull
  public final TextView cpRateText;

  @NonNull
  public final TextView cpRateText2;

  @NonNull
  public final TextView cpText1;

  @NonNull
  public final TextView cpText2;

  @NonNull
  public final TextView cpText3;

  @NonNull
  public final TextView cpText4;

  @NonNull
  public final TextView greetName1;

  @NonNull
  public final TextView greetName2;

  @NonNull
  public final TextView greetTips1;

  @NonNull
  public final TextView greetTips2;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View transitionView;

  /**
   * constraintLayout1 to constraintLayout7 are not separate views: the constructor points them at
   * cardImage1 to cardImage7 in order, so constraintLayout1 is the root view when the binding
   * comes from bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * image1 to image7 hold backgroundImage1 to backgroundImage7 in order.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  /**
   * avatar1 to avatar6 hold avatarImage1 to avatarImage6 in order.
   */
  @NonNull
  public final UiKitAvatarView avatar1;

  @NonNull
  public final UiKitAvatarView avatar2;

  @NonNull
  public final UiKitAvatarView avatar3;

  @NonNull
  public final UiKitAvatarView avatar4;

  @NonNull
  public final UiKitAvatarView avatar5;

  @NonNull
  public final UiKitAvatarView avatar6;

  /**
   * text1 to text12 hold, in order, name1, name2, greetName1, greetName2, greetTips1, greetTips2,
   * cpText1 to cpText4, cpRateText and cpRateText2; for example, setting text on text7 changes
   * cpText1.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  /**
   * Same object as avatarCardContainer.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Same object as cardContainer.
   */
  @NonNull
  public final FrameLayout layoutEnterGameCountDownMask;

  /**
   * Same object as countDownText.
   */
  @NonNull
  public final UikitCountDownTextView tvEnterGameCountdown;

  public ItemGameHallStyleCommonQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarCardContainer, @NonNull UiKitAvatarView avatarImage1,
      @NonNull UiKitAvatarView avatarImage2, @NonNull UiKitAvatarView avatarImage3,
      @NonNull UiKitAvatarView avatarImage4, @NonNull UiKitAvatarView avatarImage5,
      @NonNull UiKitAvatarView avatarImage6, @NonNull ImageView backgroundImage1,
      @NonNull ImageView backgroundImage2, @NonNull ImageView backgroundImage3,
      @NonNull ImageView backgroundImage4, @NonNull ImageView backgroundImage5,
      @NonNull ImageView backgroundImage6, @NonNull ImageView backgroundImage7,
      @NonNull ImageView backgroundImage8, @NonNull FrameLayout cardContainer,
      @NonNull ConstraintLayout cardImage1, @NonNull ConstraintLayout cardImage2,
      @NonNull ConstraintLayout cardImage3, @NonNull ConstraintLayout cardImage4,
      @NonNull ConstraintLayout cardImage5, @NonNull ConstraintLayout cardImage6,
      @NonNull ConstraintLayout cardImage7, @NonNull UikitCountDownTextView countDownText,
      @NonNull TextView cpRateText, @NonNull TextView cpRateText2, @NonNull TextView cpText1,
      @NonNull TextView cpText2, @NonNull TextView cpText3, @NonNull TextView cpText4,
      @NonNull TextView greetName1, @NonNull TextView greetName2, @NonNull TextView greetTips1,
      @NonNull TextView greetTips2, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull View transitionView) {
    this.rootView = rootView;
    this.avatarCardContainer = avatarCardContainer;
    this.avatarImage1 = avatarImage1;
    this.avatarImage2 = avatarImage2;
    this.avatarImage3 = avatarImage3;
    this.avatarImage4 = avatarImage4;
    this.avatarImage5 = avatarImage5;
    this.avatarImage6 = avatarImage6;
    this.backgroundImage1 = backgroundImage1;
    this.backgroundImage2 = backgroundImage2;
    this.backgroundImage3 = backgroundImage3;
    this.backgroundImage4 = backgroundImage4;
    this.backgroundImage5 = backgroundImage5;
    this.backgroundImage6 = backgroundImage6;
    this.backgroundImage7 = backgroundImage7;
    this.backgroundImage8 = backgroundImage8;
    this.cardContainer = cardContainer;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.cardImage4 = cardImage4;
    this.cardImage5 = cardImage5;
    this.cardImage6 = cardImage6;
    this.cardImage7 = cardImage7;
    this.countDownText = countDownText;
    this.cpRateText = cpRateText;
    this.cpRateText2 = cpRateText2;
    this.cpText1 = cpText1;
    this.cpText2 = cpText2;
    this.cpText3 = cpText3;
    this.cpText4 = cpText4;
    this.greetName1 = greetName1;
    this.greetName2 = greetName2;
    this.greetTips1 = greetTips1;
    this.greetTips2 = greetTips2;
    this.name1 = name1;
    this.name2 = name2;
    this.transitionView = transitionView;
    // No further views arrive from here on: each remaining field is given an argument already
    // stored above, so each such pair names one object.
    this.constraintLayout1 = cardImage1;
    this.constraintLayout2 = cardImage2;
    this.constraintLayout3 = cardImage3;
    this.constraintLayout4 = cardImage4;
    this.constraintLayout5 = cardImage5;
    this.constraintLayout6 = cardImage6;
    this.constraintLayout7 = cardImage7;
    this.image1 = backgroundImage1;
    this.image2 = backgroundImage2;
    this.image3 = backgroundImage3;
    this.image4 = backgroundImage4;
    this.image5 = backgroundImage5;
    this.image6 = backgroundImage6;
    this.image7 = backgroundImage7;
    this.avatar1 = avatarImage1;
    this.avatar2 = avatarImage2;
    this.avatar3 = avatarImage3;
    this.avatar4 = avatarImage4;
    this.avatar5 = avatarImage5;
    this.avatar6 = avatarImage6;
    this.text1 = name1;
    this.text2 = name2;
    this.text3 = greetName1;
    this.text4 = greetName2;
    this.text5 = greetTips1;
    this.text6 = greetTips2;
    this.text7 = cpText1;
    this.text8 = cpText2;
    this.text9 = cpText3;
    this.text10 = cpText4;
    this.text11 = cpRateText;
    this.text12 = cpRateText2;
    this.frameContainer = avatarCardContainer;
    this.layoutEnterGameCountDownMask = cardContainer;
    this.tvEnterGameCountdown = countDownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed as rootView; for a binding from bind this is also cardImage1.
    return rootView;
  }

  @NonNull
  public static ItemGameHallStyleCommonQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so LayoutInflater uses parent, when given, only to build
    // layout params, then adds the root itself when asked. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_game_hall_style_common_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the layout's own top view, not on parent, whether or not the root was just
    // attached.
    return bind(root);
  }

  /**
   * Looks up 36 children of rootView by ID and takes rootView itself as the 37th view, so the
   * binding covers the root plus every required child.
   */
  @NonNull
  public static ItemGameHallStyleCommonQuickBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id
    // always holds the ID of the lookup that just ran, so after a break it names the missing view.
    // The block itself can only be left by a break or by its closing return.
    missingId: {
      id = R.id.avatarCardContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has this ID. Its generic result is cast to FrameLayout on assignment, so a view of
      // another class under this ID throws ClassCastException here instead of taking the
      // missing-view path.
      FrameLayout avatarCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardContainer == null) {
        break missingId;
      }

      id = R.id.avatarImage1;
      UiKitAvatarView avatarImage1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage1 == null) {
        break missingId;
      }

      id = R.id.avatarImage2;
      UiKitAvatarView avatarImage2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage2 == null) {
        break missingId;
      }

      id = R.id.avatarImage3;
      UiKitAvatarView avatarImage3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage3 == null) {
        break missingId;
      }

      id = R.id.avatarImage4;
      UiKitAvatarView avatarImage4 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage4 == null) {
        break missingId;
      }

      id = R.id.avatarImage5;
      UiKitAvatarView avatarImage5 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage5 == null) {
        break missingId;
      }

      id = R.id.avatarImage6;
      UiKitAvatarView avatarImage6 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage6 == null) {
        break missingId;
      }

      id = R.id.backgroundImage1;
      ImageView backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.backgroundImage2;
      ImageView backgroundImage2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage2 == null) {
        break missingId;
      }

      id = R.id.backgroundImage3;
      ImageView backgroundImage3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage3 == null) {
        break missingId;
      }

      id = R.id.backgroundImage4;
      ImageView backgroundImage4 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage4 == null) {
        break missingId;
      }

      id = R.id.backgroundImage5;
      ImageView backgroundImage5 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage5 == null) {
        break missingId;
      }

      id = R.id.backgroundImage6;
      ImageView backgroundImage6 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage6 == null) {
        break missingId;
      }

      id = R.id.backgroundImage7;
      ImageView backgroundImage7 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage7 == null) {
        break missingId;
      }

      id = R.id.backgroundImage8;
      ImageView backgroundImage8 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage8 == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // cardImage1 is not looked up and id is not updated: the root itself is cast, so bind needs
      // a ConstraintLayout root and throws ClassCastException for any other root instead of the
      // missing-view error.
      ConstraintLayout cardImage1 = (ConstraintLayout) rootView;

      id = R.id.cardImage2;
      // cardImage2 to cardImage7 are found as children even though cardImage1 is the root, so
      // these six must sit below the root in the tree.
      ConstraintLayout cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      ConstraintLayout cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.cardImage4;
      ConstraintLayout cardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage4 == null) {
        break missingId;
      }

      id = R.id.cardImage5;
      ConstraintLayout cardImage5 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage5 == null) {
        break missingId;
      }

      id = R.id.cardImage6;
      ConstraintLayout cardImage6 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage6 == null) {
        break missingId;
      }

      id = R.id.cardImage7;
      ConstraintLayout cardImage7 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage7 == null) {
        break missingId;
      }

      id = R.id.countDownText;
      UikitCountDownTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.cpRateText;
      TextView cpRateText = ViewBindings.findChildViewById(rootView, id);
      if (cpRateText == null) {
        break missingId;
      }

      id = R.id.cpRateText2;
      TextView cpRateText2 = ViewBindings.findChildViewById(rootView, id);
      if (cpRateText2 == null) {
        break missingId;
      }

      id = R.id.cpText1;
      TextView cpText1 = ViewBindings.findChildViewById(rootView, id);
      if (cpText1 == null) {
        break missingId;
      }

      id = R.id.cpText2;
      TextView cpText2 = ViewBindings.findChildViewById(rootView, id);
      if (cpText2 == null) {
        break missingId;
      }

      id = R.id.cpText3;
      TextView cpText3 = ViewBindings.findChildViewById(rootView, id);
      if (cpText3 == null) {
        break missingId;
      }

      id = R.id.cpText4;
      TextView cpText4 = ViewBindings.findChildViewById(rootView, id);
      if (cpText4 == null) {
        break missingId;
      }

      id = R.id.greetName1;
      TextView greetName1 = ViewBindings.findChildViewById(rootView, id);
      if (greetName1 == null) {
        break missingId;
      }

      id = R.id.greetName2;
      TextView greetName2 = ViewBindings.findChildViewById(rootView, id);
      if (greetName2 == null) {
        break missingId;
      }

      id = R.id.greetTips1;
      TextView greetTips1 = ViewBindings.findChildViewById(rootView, id);
      if (greetTips1 == null) {
        break missingId;
      }

      id = R.id.greetTips2;
      TextView greetTips2 = ViewBindings.findChildViewById(rootView, id);
      if (greetTips2 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.transitionView;
      // The last lookup; only once all 36 lookups succeed does control reach the return below.
      View transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as cardImage1, so getRoot and cardImage1, and
      // through it constraintLayout1, return the same object.
      return new ItemGameHallStyleCommonQuickBinding(cardImage1,
          avatarCardContainer, avatarImage1, avatarImage2, avatarImage3, avatarImage4, avatarImage5,
          avatarImage6, backgroundImage1, backgroundImage2, backgroundImage3, backgroundImage4,
          backgroundImage5, backgroundImage6, backgroundImage7, backgroundImage8, cardContainer,
          cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7,
          countDownText, cpRateText, cpRateText2, cpText1, cpText2, cpText3, cpText4, greetName1,
          greetName2, greetTips1, greetTips2, name1, name2, transitionView);
    }
    // Reached only through a break, with id set to the first failed lookup. getResourceName turns
    // that number into its full resource name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order; for example, if both cpText2 and name1
    // are absent, the message names cpText2 and name1 is never checked. The error is a
    // NullPointerException even though no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

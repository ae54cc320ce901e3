/*
 * Binds the views of the inflated layout member_wallet_fragment_with_draw_new to typed final
 * fields, so callers reach each view without doing their own lookups. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or from bind directly on a root
 * that is already inflated. bind searches the root's descendants for each required id in a fixed
 * order and throws as soon as one is absent; it calls the constructor only after every one of them
 * is found. The constructor stores those views, then fills a further group of fields itself by
 * calling findViewById on the root, and fills two more fields by reusing views it was already
 * given.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Typed holder for every view of the R.layout.member_wallet_fragment_with_draw_new layout. It is built
 * only through inflate or bind, which guarantee that every field below was found. It keeps strong
 * references to all these views for as long as the binding object itself is reachable.
 */
public final class MemberWalletFragmentWithDrawNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout before
   * storing it here, and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id without a cast
   * failing.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView imageRightSoulCoin;

  @NonNull
  public final ImageView imageRightWithDrawMoneyToAlipay;

  @NonNull
  public final ImageView imgLogoDiamond;

  @NonNull
  public final ImageView imgLogoFree;

  @NonNull
  public final ImageView imgLogoWithDrawMoneyMax;

  @NonNull
  public final ImageView imgLogoWithDrawMoneyMin;

  @NonNull
  public final ImageView imgIconOne;

  @NonNull
  public final ImageView imgIconTwo;

  @NonNull
  public final ImageView imgIconThree;

  @NonNull
  public final ImageView imgIconFour;

  @NonNull
  public final ConstraintLayout clWithDrawMoneyToAlipay;

  @NonNull
  public final ConstraintLayout clWithDrawSoulCoin;

  @NonNull
  public final ConstraintLayout clSectionOne;

  /**
   * Declared as the UI kit StateConstraintLayout rather than a plain ConstraintLayout, so bind's
   * lookup casts to that subclass; a plain ConstraintLayout under this id would throw
   * ClassCastException inside bind instead of reaching the missing-id path.
   */
  @NonNull
  public final StateConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout clSectionTwo;

  @NonNull
  public final ConstraintLayout clSectionThree;

  @NonNull
  public final ConstraintLayout clSectionFour;

  @NonNull
  public final ConstraintLayout clSectionFive;

  @NonNull
  public final ConstraintLayout clSectionSix;

  @NonNull
  public final ConstraintLayout clSectionSeven;

  @NonNull
  public final ConstraintLayout clSectionEight;

  @NonNull
  public final StateConstraintLayout rowTwo;

  @NonNull
  public final StateConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout clSectionNine;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  /**
   * The lookup in bind casts to CheckBox, so the view under this id must be a CheckBox or a
   * subclass of it.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * This field and titleBar use UI kit view classes, so the layout must declare exactly these
   * classes, or subclasses of them, under these ids.
   */
  @NonNull
  public final UiKitHrefTextView hrefText;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvAdorned;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAlreadyDeposit;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvCallCard;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFreeRental;

  @NonNull
  public final TextView tvMemberVip;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final TextView tvVipCard;

  @NonNull
  public final TextView tvWithDrawMoneyToAlipayNumberTitle;

  @NonNull
  public final TextView tvWithDrawMoneyToAlipayTitle;

  @NonNull
  public final TextView tvWithDrawMoneyToAlipayWeekly;

  @NonNull
  public final TextView tvWithDrawSoulCoinMinWithDrawTitle;

  @NonNull
  public final TextView tvWithDrawSoulCoinNumberTitle;

  @NonNull
  public final TextView tvWithDrawSoulCoinTitle;

  @NonNull
  public final TextView tvLabelOne;

  /**
   * Same rule as rowOne: the view must be the UI kit StateTextView, not just any TextView.
   */
  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  /**
   * Assigned from the constructor's imgIconOne argument, so this field and imgIconOne hold one
   * ImageView object, and changes made through either field show on the same view.
   */
  @NonNull
  public final ImageView iconOne;

  /**
   * Holds the same ImageView object as imgIconThree, for the same reason as iconOne.
   */
  @NonNull
  public final ImageView iconThree;

  /**
   * Filled by the constructor through findViewById on the root, not by bind, so bind's missing-id
   * check and its error message do not cover this field.
   */
  @NonNull
  public final android.widget.ImageView iconFive;

  /**
   * ConstraintLayout written out in full is the same class as the imported one. Like the other
   * fields from here to the end, this view is found by the constructor and not by bind.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowFour;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowEight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowNine;

  /**
   * This field and the text fields after it are all looked up by id in the constructor. Each
   * assignment casts to TextView, so a view of another class under one of these ids throws
   * ClassCastException while the binding is being built.
   */
  @NonNull
  public final android.widget.TextView textTwo;

  @NonNull
  public final android.widget.TextView textThree;

  @NonNull
  public final android.widget.TextView textFive;

  @NonNull
  public final android.widget.TextView textSeven;

  @NonNull
  public final android.widget.TextView textEight;

  @NonNull
  public final android.widget.TextView textTen;

  @NonNull
  public final android.widget.TextView textSixteen;

  @NonNull
  public final android.widget.TextView textSeventeen;

  @NonNull
  public final android.widget.TextView textEighteen;

  @NonNull
  public final android.widget.TextView textNineteen;

  @NonNull
  public final android.widget.TextView textTwenty;

  /**
   * Stores each argument exactly as given and checks none of them. The final block then derives
   * the remaining fields from these arguments and from rootView, so rootView must already contain
   * the complete inflated tree when this runs.
   */
  public MemberWalletFragmentWithDrawNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorView, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull ImageView imageRightSoulCoin,
      @NonNull ImageView imageRightWithDrawMoneyToAlipay, @NonNull ImageView imgLogoDiamond,
      @NonNull ImageView imgLogoFree, @NonNull ImageView imgLogoWithDrawMoneyMax,
      @NonNull ImageView imgLogoWithDrawMoneyMin, @NonNull ImageView imgIconOne,
      @NonNull ImageView imgIconTwo, @NonNull ImageView imgIconThree,
      @NonNull ImageView imgIconFour, @NonNull ConstraintLayout clWithDrawMoneyToAlipay,
      @NonNull ConstraintLayout clWithDrawSoulCoin, @NonNull ConstraintLayout clSectionOne,
      @NonNull StateConstraintLayout rowOne, @NonNull ConstraintLayout clSectionTwo,
      @NonNull ConstraintLayout clSectionThree, @NonNull ConstraintLayout clSectionFour,
      @NonNull ConstraintLayout clSectionFive, @NonNull ConstraintLayout clSectionSix,
      @NonNull ConstraintLayout clSectionSeven, @NonNull ConstraintLayout clSectionEight,
      @NonNull StateConstraintLayout rowTwo, @NonNull StateConstraintLayout rowThree,
      @NonNull ConstraintLayout clSectionNine, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearThree,
      @NonNull LinearLayout linearFour, @NonNull LinearLayout linearFive,
      @NonNull CheckBox agreeCheckBox, @NonNull UiKitHrefTextView hrefText,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView tvAdorned, @NonNull TextView tvAlipay,
      @NonNull TextView tvAlreadyDeposit, @NonNull TextView tvBy, @NonNull TextView tvCallCard,
      @NonNull TextView tvDeposit, @NonNull TextView tvDiamond, @NonNull TextView tvFreeRental,
      @NonNull TextView tvMemberVip, @NonNull TextView tvView, @NonNull TextView tvViewNumber,
      @NonNull TextView tvVipCard, @NonNull TextView tvWithDrawMoneyToAlipayNumberTitle,
      @NonNull TextView tvWithDrawMoneyToAlipayTitle,
      @NonNull TextView tvWithDrawMoneyToAlipayWeekly,
      @NonNull TextView tvWithDrawSoulCoinMinWithDrawTitle,
      @NonNull TextView tvWithDrawSoulCoinNumberTitle, @NonNull TextView tvWithDrawSoulCoinTitle,
      @NonNull TextView tvLabelOne, @NonNull StateTextView stateText,
      @NonNull TextView tvLabelTwo, @NonNull TextView tvLabelThree) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.imageRightSoulCoin = imageRightSoulCoin;
    this.imageRightWithDrawMoneyToAlipay = imageRightWithDrawMoneyToAlipay;
    this.imgLogoDiamond = imgLogoDiamond;
    this.imgLogoFree = imgLogoFree;
    this.imgLogoWithDrawMoneyMax = imgLogoWithDrawMoneyMax;
    this.imgLogoWithDrawMoneyMin = imgLogoWithDrawMoneyMin;
    this.imgIconOne = imgIconOne;
    this.imgIconTwo = imgIconTwo;
    this.imgIconThree = imgIconThree;
    this.imgIconFour = imgIconFour;
    this.clWithDrawMoneyToAlipay = clWithDrawMoneyToAlipay;
    this.clWithDrawSoulCoin = clWithDrawSoulCoin;
    this.clSectionOne = clSectionOne;
    this.rowOne = rowOne;
    this.clSectionTwo = clSectionTwo;
    this.clSectionThree = clSectionThree;
    this.clSectionFour = clSectionFour;
    this.clSectionFive = clSectionFive;
    this.clSectionSix = clSectionSix;
    this.clSectionSeven = clSectionSeven;
    this.clSectionEight = clSectionEight;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.clSectionNine = clSectionNine;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.agreeCheckBox = agreeCheckBox;
    this.hrefText = hrefText;
    this.titleBar = titleBar;
    this.tvAdorned = tvAdorned;
    this.tvAlipay = tvAlipay;
    this.tvAlreadyDeposit = tvAlreadyDeposit;
    this.tvBy = tvBy;
    this.tvCallCard = tvCallCard;
    this.tvDeposit = tvDeposit;
    this.tvDiamond = tvDiamond;
    this.tvFreeRental = tvFreeRental;
    this.tvMemberVip = tvMemberVip;
    this.tvView = tvView;
    this.tvViewNumber = tvViewNumber;
    this.tvVipCard = tvVipCard;
    this.tvWithDrawMoneyToAlipayNumberTitle = tvWithDrawMoneyToAlipayNumberTitle;
    this.tvWithDrawMoneyToAlipayTitle = tvWithDrawMoneyToAlipayTitle;
    this.tvWithDrawMoneyToAlipayWeekly = tvWithDrawMoneyToAlipayWeekly;
    this.tvWithDrawSoulCoinMinWithDrawTitle = tvWithDrawSoulCoinMinWithDrawTitle;
    this.tvWithDrawSoulCoinNumberTitle = tvWithDrawSoulCoinNumberTitle;
    this.tvWithDrawSoulCoinTitle = tvWithDrawSoulCoinTitle;
    this.tvLabelOne = tvLabelOne;
    this.stateText = stateText;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    // These two assignments do no lookup of their own; they copy references to views that bind
    // already found and checked.
    this.iconOne = imgIconOne;
    this.iconThree = imgIconThree;
    // View.findViewById checks the root itself and then its whole subtree, and returns the first
    // match. Because its return type is generic, the assignment inserts a cast, so a wrong view
    // class fails here in the constructor rather than in bind.
    this.iconFive = rootView.findViewById(R.id.iconFive);
    this.rowFour = rootView.findViewById(R.id.rowFour);
    this.rowEight = rootView.findViewById(R.id.rowEight);
    this.rowNine = rootView.findViewById(R.id.rowNine);
    this.textTwo = rootView.findViewById(R.id.textTwo);
    this.textThree = rootView.findViewById(R.id.textThree);
    this.textFive = rootView.findViewById(R.id.textFive);
    this.textSeven = rootView.findViewById(R.id.textSeven);
    this.textEight = rootView.findViewById(R.id.textEight);
    this.textTen = rootView.findViewById(R.id.textTen);
    this.textSixteen = rootView.findViewById(R.id.textSixteen);
    this.textSeventeen = rootView.findViewById(R.id.textSeventeen);
    this.textEighteen = rootView.findViewById(R.id.textEighteen);
    this.textNineteen = rootView.findViewById(R.id.textNineteen);
    this.textTwenty = rootView.findViewById(R.id.textTwenty);
  }

  /**
   * Implements ViewBinding. It returns the layout root stored by the constructor; after inflate
   * with attachToParent false, this view has no parent yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because the parent
   * is then used to add the view.
   */
  @NonNull
  public static MemberWalletFragmentWithDrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit that
    // parent, while still returning the inflated root. With attachToRoot true it would return the
    // parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.member_wallet_fragment_with_draw_new, parent, false);
    // The view is added by hand after inflating so that root still refers to the layout's own top
    // view, whether or not it gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so a layout whose ids have changed fails here with the missing-id
    // message.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, including one not created by inflate, as long as
   * it has all the required ids and a ConstraintLayout at the top.
   */
  @NonNull
  public static MemberWalletFragmentWithDrawNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found, and
    // the code after the block can name it.
    int id;
    // Any break leaves this labeled block, skips the constructor call, and falls through to the
    // throw below. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      // Each id
      // must match the one set on the corresponding view in that layout.
      id = R.id.separatorView;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when no view has it. The result is cast to the declared type when it is assigned.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The lookups run in declaration order, so when several ids are missing, only the first one
      // in this order is reported.
      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.imageRightSoulCoin;
      ImageView imageRightSoulCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageRightSoulCoin == null) {
        break missingId;
      }

      id = R.id.imageRightWithDrawMoneyToAlipay;
      ImageView imageRightWithDrawMoneyToAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imageRightWithDrawMoneyToAlipay == null) {
        break missingId;
      }

      id = R.id.imgLogoDiamond;
      ImageView imgLogoDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoDiamond == null) {
        break missingId;
      }

      id = R.id.imgLogoFree;
      ImageView imgLogoFree = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoFree == null) {
        break missingId;
      }

      id = R.id.imgLogoWithDrawMoneyMax;
      ImageView imgLogoWithDrawMoneyMax = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWithDrawMoneyMax == null) {
        break missingId;
      }

      id = R.id.imgLogoWithDrawMoneyMin;
      ImageView imgLogoWithDrawMoneyMin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWithDrawMoneyMin == null) {
        break missingId;
      }

      id = R.id.imgIconOne;
      ImageView imgIconOne = ViewBindings.findChildViewById(rootView, id);
      if (imgIconOne == null) {
        break missingId;
      }

      id = R.id.imgIconTwo;
      ImageView imgIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTwo == null) {
        break missingId;
      }

      id = R.id.imgIconThree;
      ImageView imgIconThree = ViewBindings.findChildViewById(rootView, id);
      if (imgIconThree == null) {
        break missingId;
      }

      id = R.id.imgIconFour;
      ImageView imgIconFour = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFour == null) {
        break missingId;
      }

      id = R.id.clWithDrawMoneyToAlipay;
      ConstraintLayout clWithDrawMoneyToAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clWithDrawMoneyToAlipay == null) {
        break missingId;
      }

      id = R.id.clWithDrawSoulCoin;
      ConstraintLayout clWithDrawSoulCoin = ViewBindings.findChildViewById(rootView, id);
      if (clWithDrawSoulCoin == null) {
        break missingId;
      }

      id = R.id.clSectionOne;
      ConstraintLayout clSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (clSectionOne == null) {
        break missingId;
      }

      // The cast to StateConstraintLayout happens on this assignment, before the null check runs.
      id = R.id.rowOne;
      StateConstraintLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.clSectionTwo;
      ConstraintLayout clSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (clSectionTwo == null) {
        break missingId;
      }

      id = R.id.clSectionThree;
      ConstraintLayout clSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (clSectionThree == null) {
        break missingId;
      }

      id = R.id.clSectionFour;
      ConstraintLayout clSectionFour = ViewBindings.findChildViewById(rootView, id);
      if (clSectionFour == null) {
        break missingId;
      }

      id = R.id.clSectionFive;
      ConstraintLayout clSectionFive = ViewBindings.findChildViewById(rootView, id);
      if (clSectionFive == null) {
        break missingId;
      }

      id = R.id.clSectionSix;
      ConstraintLayout clSectionSix = ViewBindings.findChildViewById(rootView, id);
      if (clSectionSix == null) {
        break missingId;
      }

      id = R.id.clSectionSeven;
      ConstraintLayout clSectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (clSectionSeven == null) {
        break missingId;
      }

      id = R.id.clSectionEight;
      ConstraintLayout clSectionEight = ViewBindings.findChildViewById(rootView, id);
      if (clSectionEight == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      StateConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      StateConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.clSectionNine;
      ConstraintLayout clSectionNine = ViewBindings.findChildViewById(rootView, id);
      if (clSectionNine == null) {
        break missingId;
      }

      id = R.id.linearOne;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linearThree;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linearFour;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.linearFive;
      LinearLayout linearFive = ViewBindings.findChildViewById(rootView, id);
      if (linearFive == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern; each one stops at the first id it cannot
      // find.
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.hrefText;
      UiKitHrefTextView hrefText = ViewBindings.findChildViewById(rootView, id);
      if (hrefText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAdorned;
      TextView tvAdorned = ViewBindings.findChildViewById(rootView, id);
      if (tvAdorned == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvAlreadyDeposit;
      TextView tvAlreadyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyDeposit == null) {
        break missingId;
      }

      id = R.id.tvBy;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tvCallCard;
      TextView tvCallCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCard == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvFreeRental;
      TextView tvFreeRental = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRental == null) {
        break missingId;
      }

      id = R.id.tvMemberVip;
      TextView tvMemberVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberVip == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvViewNumber;
      TextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      id = R.id.tvVipCard;
      TextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      id = R.id.tvWithDrawMoneyToAlipayNumberTitle;
      TextView tvWithDrawMoneyToAlipayNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawMoneyToAlipayNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvWithDrawMoneyToAlipayTitle;
      TextView tvWithDrawMoneyToAlipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawMoneyToAlipayTitle == null) {
        break missingId;
      }

      id = R.id.tvWithDrawMoneyToAlipayWeekly;
      TextView tvWithDrawMoneyToAlipayWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawMoneyToAlipayWeekly == null) {
        break missingId;
      }

      id = R.id.tvWithDrawSoulCoinMinWithDrawTitle;
      TextView tvWithDrawSoulCoinMinWithDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawSoulCoinMinWithDrawTitle == null) {
        break missingId;
      }

      id = R.id.tvWithDrawSoulCoinNumberTitle;
      TextView tvWithDrawSoulCoinNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawSoulCoinNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvWithDrawSoulCoinTitle;
      TextView tvWithDrawSoulCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawSoulCoinTitle == null) {
        break missingId;
      }

      // If tvLabelOne is missing, id still equals R.id.tvLabelOne after the break, so the message
      // names tvLabelOne even though every earlier lookup succeeded.
      id = R.id.tvLabelOne;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every id above was found.
      id = R.id.tvLabelThree;
      TextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThree == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all the lookups, so a root of
      // another type fails with ClassCastException rather than a missing-id error. The arguments
      // must keep the constructor's parameter order, because many neighbouring parameters share a
      // type and swapping two of them would still compile.
      return new MemberWalletFragmentWithDrawNewBinding((ConstraintLayout) rootView, separatorView,
          firstFrame, secondFrame, imageRightSoulCoin, imageRightWithDrawMoneyToAlipay,
          imgLogoDiamond, imgLogoFree, imgLogoWithDrawMoneyMax, imgLogoWithDrawMoneyMin,
          imgIconOne, imgIconTwo, imgIconThree, imgIconFour, clWithDrawMoneyToAlipay,
          clWithDrawSoulCoin, clSectionOne, rowOne, clSectionTwo, clSectionThree, clSectionFour,
          clSectionFive, clSectionSix, clSectionSeven, clSectionEight, rowTwo, rowThree,
          clSectionNine, linearOne, linearTwo, linearThree, linearFour, linearFive, agreeCheckBox,
          hrefText, titleBar, tvAdorned, tvAlipay, tvAlreadyDeposit, tvBy, tvCallCard, tvDeposit,
          tvDiamond, tvFreeRental, tvMemberVip, tvView, tvViewNumber, tvVipCard,
          tvWithDrawMoneyToAlipayNumberTitle, tvWithDrawMoneyToAlipayTitle,
          tvWithDrawMoneyToAlipayWeekly, tvWithDrawSoulCoinMinWithDrawTitle,
          tvWithDrawSoulCoinNumberTitle, tvWithDrawSoulCoinTitle, tvLabelOne, stateText,
          tvLabelTwo, tvLabelThree);
    }
    // getResourceName returns the full name in the form package:type/entry. For example, if
    // titleBar is absent, the exception message ends with the app package followed by
    // ":id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying this message, so callers see the
    // missing id directly instead of hitting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

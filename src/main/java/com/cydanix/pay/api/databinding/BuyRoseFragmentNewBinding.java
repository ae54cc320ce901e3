/*
 * Holds typed references to every view of the buy_rose_fragment_new layout so callers avoid
 * repeated ID lookups. Callers normally go through inflate, which inflates the layout and hands
 * the new root to bind; bind can also be called directly on a view tree that was inflated
 * elsewhere. bind resolves each child by ID in a fixed order and either builds the binding with
 * all twenty-five children or throws naming the first ID it could not find. All fields are final
 * and set once in the constructor.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import resources.IdResources;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class BuyRoseFragmentNewBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so a layout
   * whose root has another type makes bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up through IdResources.banner rather than R.id, as is scrollView; apart from where the
   * ID comes from, the lookup works like all the others.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final DashPointView dashPoints;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RecyclerView instructionList;

  @NonNull
  public final TextView rosePriceText;

  @NonNull
  public final TextView roseCountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView footerText;

  public BuyRoseFragmentNewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull TextView priceText,
      @NonNull LinearLayout priceLayout, @NonNull DashPointView dashPoints,
      @NonNull ConstraintLayout firstCard, @NonNull ConstraintLayout secondCard,
      @NonNull LinearLayout rechargeLayout, @NonNull RecyclerView optionList,
      @NonNull UiKitLoadingView loadingView, @NonNull TextView payButton,
      @NonNull TextView balanceText, @NonNull RecyclerView instructionList,
      @NonNull TextView rosePriceText, @NonNull TextView roseCountText, @NonNull TextView tipText,
      @NonNull TextView titleLabel, @NonNull LinearLayout bottomLayout,
      @NonNull TextView agreementText, @NonNull TextView protocolText,
      @NonNull TextView discountText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.banner = banner;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.dashPoints = dashPoints;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.rechargeLayout = rechargeLayout;
    this.optionList = optionList;
    this.loadingView = loadingView;
    this.payButton = payButton;
    this.balanceText = balanceText;
    this.instructionList = instructionList;
    this.rosePriceText = rosePriceText;
    this.roseCountText = roseCountText;
    this.tipText = tipText;
    this.titleLabel = titleLabel;
    this.bottomLayout = bottomLayout;
    this.agreementText = agreementText;
    this.protocolText = protocolText;
    this.discountText = discountText;
    this.footerText = footerText;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor; no lookup or copy happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. Passing parent still lets the
   * inflater build layout params from it, while the false flag makes inflate return the layout's
   * own root rather than parent, which is what bind needs. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static BuyRoseFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_rose_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each lookup searches the views below it, and the
   * constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static BuyRoseFragmentNewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when one fails and control breaks out
    // of the labelled block, the error message names exactly that view.
    int id;
    // The labelled block gives every null check a single exit; control only falls out of it
    // through a break, because the block's last statement returns.
    missingId: {
      // Lookups run in field order and stop at the first null, so if both banner and footerText
      // were absent the error would name only banner's ID.
      id = IdResources.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = IdResources.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.dashPoints;
      DashPointView dashPoints = ViewBindings.findChildViewById(rootView, id);
      if (dashPoints == null) {
        break missingId;
      }

      id = R.id.firstCard;
      ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.instructionList;
      RecyclerView instructionList = ViewBindings.findChildViewById(rootView, id);
      if (instructionList == null) {
        break missingId;
      }

      id = R.id.rosePriceText;
      TextView rosePriceText = ViewBindings.findChildViewById(rootView, id);
      if (rosePriceText == null) {
        break missingId;
      }

      id = R.id.roseCountText;
      TextView roseCountText = ViewBindings.findChildViewById(rootView, id);
      if (roseCountText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. Argument order must match the
      // constructor's parameter order, and the compiler cannot catch two same-typed TextView
      // arguments being swapped.
      return new BuyRoseFragmentNewBinding((ConstraintLayout) rootView, banner, scrollView,
          titleText, subtitleText, icon, priceText, priceLayout, dashPoints, firstCard, secondCard,
          rechargeLayout, optionList, loadingView, payButton, balanceText, instructionList,
          rosePriceText, roseCountText, tipText, titleLabel, bottomLayout, agreementText,
          protocolText, discountText, footerText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the member_wallet_fragment_exchange_coin_detail layout, whose
 * root is a ConstraintLayout. inflateCoinDetail (or inflate) inflates the layout and passes its
 * root to bindCoinDetail. bind also goes straight to bindCoinDetail. bindCoinDetail looks up each
 * child view by id and either builds the binding or throws, naming the first view it could not
 * find. All fields are final and set once in the constructor, so an instance keeps the views it
 * was built with.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Implements ViewBinding so that generic code can reach this layout's root through getRoot.
 */
public final class MemberWalletFragmentExchangeCoinDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final StateTextView thirdStateText;

  @NonNull
  public final StateTextView fourthStateText;

  @NonNull
  public final StateTextView fifthStateText;

  @NonNull
  public final TextView hintText;

  /**
   * Stores the views as given, with no lookup or null check. bindCoinDetail is the path that makes
   * sure every argument is non-null and comes from one view tree.
   */
  public MemberWalletFragmentExchangeCoinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView infoText, @NonNull StateTextView firstStateText,
      @NonNull StateTextView secondStateText, @NonNull StateTextView thirdStateText,
      @NonNull StateTextView fourthStateText, @NonNull StateTextView fifthStateText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.editText = editText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.infoText = infoText;
    this.firstStateText = firstStateText;
    this.secondStateText = secondStateText;
    this.thirdStateText = thirdStateText;
    this.fourthStateText = fourthStateText;
    this.fifthStateText = fifthStateText;
    this.hintText = hintText;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout that bindCoinDetail cast the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding bindCoinDetail(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id before the lookup and breaks out on null. The lookups run in a fixed
    // order, so if several views are absent, only the first one is reported. For example, if both
    // the icon and the hint text are missing, the error names the icon.
    missingId: {
      id = R.id.coin_detail_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.coin_detail_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.coin_detail_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coin_detail_title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.coin_detail_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.coin_detail_first_state_text;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = R.id.coin_detail_second_state_text;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = R.id.coin_detail_third_state_text;
      StateTextView thirdStateText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStateText == null) {
        break missingId;
      }

      id = R.id.coin_detail_fourth_state_text;
      StateTextView fourthStateText = ViewBindings.findChildViewById(rootView, id);
      if (fourthStateText == null) {
        break missingId;
      }

      id = R.id.coin_detail_fifth_state_text;
      StateTextView fifthStateText = ViewBindings.findChildViewById(rootView, id);
      if (fifthStateText == null) {
        break missingId;
      }

      id = R.id.coin_detail_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root itself is not looked up by
      // id, so the cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new MemberWalletFragmentExchangeCoinDetailBinding((ConstraintLayout) rootView, editText,
          iconImage, contentLayout, titleBar, infoText, firstStateText, secondStateText,
          thirdStateText, fourthStateText, fifthStateText, hintText);
    }
    // Turns the numeric id left by the break into its resource name. For example, if only the hint
    // text is missing, the message ends in id/coin_detail_hint_text, which names the view instead
    // of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding inflateCoinDetail(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout parameters.
    // Inflating with true would return the parent instead of the layout root, and bindCoinDetail
    // could not use that.
    View root = inflater.inflate(R.layout.member_wallet_fragment_exchange_coin_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is added before binding, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindCoinDetail(root);
  }

  /** The standard binding entry point: same as inflateCoinDetail. */
  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateCoinDetail(inflater, parent, attachToParent);
  }

  /** The standard binding entry point: same as bindCoinDetail. */
  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding bind(@NonNull View rootView) {
    return bindCoinDetail(rootView);
  }
}

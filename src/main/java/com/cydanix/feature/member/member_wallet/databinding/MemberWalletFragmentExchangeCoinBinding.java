/*
 * Binds the fragment_exchange_coin layout to typed fields: a ConstraintLayout root with a title
 * bar, a balance TextView, a StateTextView button and a second TextView. inflate builds the tree
 * and hands it to bind, which resolves the four children by id in order. bind returns a binding,
 * or throws naming the first id that is absent.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MemberWalletFragmentExchangeCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView exchangeButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Arguments come in bind's lookup order, not the field order. balanceText and coinText are both
   * TextViews, so their positions in bind's call must not be swapped.
   */
  public MemberWalletFragmentExchangeCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView balanceText,
      @NonNull StateTextView exchangeButton, @NonNull TextView coinText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.balanceText = balanceText;
    this.exchangeButton = exchangeButton;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. addView does the attaching, so it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // exchangeButton is read from the submitButton id, so the layout must carry a StateTextView
      // under that id. Renaming the field does not change the lookup.
      id = R.id.submitButton;
      StateTextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      // coinText likewise comes from the tipText id. If both this view and balanceText are
      // missing, the error names balanceText, which is checked first.
      id = R.id.tipText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      return new MemberWalletFragmentExchangeCoinBinding((ConstraintLayout) rootView, titleBar,
          balanceText, exchangeButton, coinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

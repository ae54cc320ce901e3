/*
 * Binds the fragment_certified_anchor_sign layout to typed fields: a ConstraintLayout root with an
 * agreement CheckBox, a UiKitHrefTextView for the agreement text, a title bar, title and tip
 * TextViews and a sign StateTextView. inflate builds the tree and passes it to bind, which finds
 * the six children by id in order. bind returns a binding only when all six exist; otherwise it
 * throws with the first missing id.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MemberWalletFragmentCertifiedAnchorSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final UiKitHrefTextView agreementText;

  @NonNull
  public final TextView signTip;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final StateTextView signButton;

  /**
   * Parameters follow bind's lookup order. signTitle and signTip are both TextViews, so swapping
   * them in the call from bind would still compile and bind each field to the other view.
   */
  public MemberWalletFragmentCertifiedAnchorSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull UiKitHrefTextView agreementText,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView signTitle, @NonNull TextView signTip,
      @NonNull StateTextView signButton) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.titleBar = titleBar;
    this.signTitle = signTitle;
    this.signTip = signTip;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentCertifiedAnchorSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params at inflate time. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_certified_anchor_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentCertifiedAnchorSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If agreeCheckBox and signButton are both missing, id is still R.id.agreeCheckBox at the
    // break, so the message names that one.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementText;
      // The found view is assigned as a UiKitHrefTextView, so a view of some other class under
      // this id fails with ClassCastException, not the missing-view error.
      UiKitHrefTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.signTip;
      TextView signTip = ViewBindings.findChildViewById(rootView, id);
      if (signTip == null) {
        break missingId;
      }

      id = R.id.signButton;
      StateTextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      return new MemberWalletFragmentCertifiedAnchorSignBinding((ConstraintLayout) rootView,
          agreeCheckBox, agreementText, titleBar, signTitle, signTip, signButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

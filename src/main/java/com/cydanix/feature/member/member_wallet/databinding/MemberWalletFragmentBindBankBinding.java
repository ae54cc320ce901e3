/*
 * Binds the fragment_bind_bank layout to typed fields: a ConstraintLayout root with account and
 * name EditTexts, a bank icon and an arrow, two inner ConstraintLayouts, a title bar, hint and tip
 * texts, a submit StateTextView, and overlay and divider Views. inflate creates the tree and
 * passes it to bind, which resolves twelve children by id in a fixed order and then builds the
 * binding. The first absent id ends the lookup with an exception naming it.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MemberWalletFragmentBindBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View overlayView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final StateTextView submitButton;

  /**
   * Argument order mirrors bind's lookup order, not the field order. Many parameters share a type
   * (two Views, two EditTexts, two ImageViews, three ConstraintLayouts counting the root, two
   * TextViews), so the call in bind must match position by position.
   */
  public MemberWalletFragmentBindBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull View dividerView, @NonNull EditText accountInput,
      @NonNull EditText nameInput, @NonNull ImageView iconView, @NonNull ImageView arrowView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bankLayout,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView hintText, @NonNull TextView tipText,
      @NonNull StateTextView submitButton) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.nameInput = nameInput;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.contentLayout = contentLayout;
    this.bankLayout = bankLayout;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.tipText = tipText;
    this.submitButton = submitButton;
    this.overlayView = overlayView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentBindBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With twelve checks, a layout missing both dividerView and submitButton reports dividerView,
    // since id is left at the earlier value when the break runs.
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Field names do not always match ids: accountInput is found under bankAccountInput,
      // iconView under bankIconView and tipText under bankTipText. Renaming an id in the layout
      // means changing these lookups, not the fields.
      id = R.id.bankAccountInput;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.bankIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bankTipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all twelve children are found; a root of
      // another type fails here with ClassCastException.
      return new MemberWalletFragmentBindBankBinding((ConstraintLayout) rootView, overlayView,
          dividerView, accountInput, nameInput, iconView, arrowView, contentLayout, bankLayout,
          titleBar, hintText, tipText, submitButton);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the exact
    // id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

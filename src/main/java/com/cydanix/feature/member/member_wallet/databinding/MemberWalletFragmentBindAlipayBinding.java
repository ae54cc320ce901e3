/*
 * Binds the fragment_bind_alipay layout to typed fields: a ConstraintLayout root with a title bar,
 * an account EditText, an icon, hint and tip texts, a submit StateTextView, an inner content
 * layout and an overlay View. inflate creates the tree and hands it to bind, which resolves each
 * child by id. bind returns a binding only when all eight children are present; otherwise it
 * throws, naming the first missing id. Fields are final and set once in the constructor.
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


public final class MemberWalletFragmentBindAlipayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final TextView tipText;

  /**
   * Parameters follow bind's lookup order rather than the field declaration order, and bind's
   * final constructor call must pass the views in exactly this order. Several parameters share a
   * type (hintText and tipText are TextViews, contentLayout and the root are ConstraintLayouts),
   * so a swap would still compile.
   */
  public MemberWalletFragmentBindAlipayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull EditText accountInput, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView hintText, @NonNull StateTextView submitButton, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.tipText = tipText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so a non-null parent only contributes layout params. addView below
    // does the attaching, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentBindAlipayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in this order, so when several views are missing the exception reports
    // the earliest one here, for example overlayView before accountInput.
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.accountInput;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.submitButton;
      StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new MemberWalletFragmentBindAlipayBinding((ConstraintLayout) rootView, overlayView,
          accountInput, iconView, contentLayout, titleBar, hintText, submitButton, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the add-bank-info dialog layout. It either inflates the layout or wraps an
 * existing view tree, looks up each required child by id, and exposes the results as final fields.
 * bind does every lookup inside one labeled block and throws as soon as one view is missing.
 * inflate only inflates and optionally attaches the view before handing it to bind. getRoot
 * returns the root StateConstraintLayout, and there is no dirty-state or observer machinery, only
 * a fixed set of view references.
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

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogAddBankInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to this type.
   */
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText bankNameEdit;

  @NonNull
  public final EditText cardNumberEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final ConstraintLayout branchLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final StateConstraintLayout submitLayout;

  @NonNull
  public final ConstraintLayout ownerLayout;

  @NonNull
  public final StateTextView cancelText;

  @NonNull
  public final TextView bankLabelText;

  @NonNull
  public final StateTextView confirmText;

  @NonNull
  public final TextView cardLabelText;

  @NonNull
  public final TextView headerText;

  /**
   * The arguments are stored as given; bind is the path that checks each child for null before
   * calling this.
   */
  public DialogAddBankInfoBinding(@NonNull StateConstraintLayout rootView,
      @NonNull View dividerView, @NonNull EditText bankNameEdit,
      @NonNull EditText cardNumberEdit, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout bankLayout, @NonNull ConstraintLayout branchLayout,
      @NonNull ConstraintLayout cardLayout, @NonNull StateConstraintLayout submitLayout,
      @NonNull ConstraintLayout ownerLayout, @NonNull StateTextView cancelText,
      @NonNull TextView bankLabelText, @NonNull StateTextView confirmText,
      @NonNull TextView cardLabelText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.bankNameEdit = bankNameEdit;
    this.cardNumberEdit = cardNumberEdit;
    this.closeImage = closeImage;
    this.bankLayout = bankLayout;
    this.branchLayout = branchLayout;
    this.cardLayout = cardLayout;
    this.submitLayout = submitLayout;
    this.ownerLayout = ownerLayout;
    this.cancelText = cancelText;
    this.bankLabelText = bankLabelText;
    this.confirmText = confirmText;
    this.cardLabelText = cardLabelText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBankInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message can name the
    // view that was not found.
    int id;
    // Any missing view breaks out of this block to the throw below. The return inside is reached
    // only when all fourteen lookups succeed.
    missingId: {
      id = R.id.DIVIDER_VIEW;
      // findChildViewById looks the id up among the descendants of rootView, so a view may sit at
      // any depth below the root.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.BANK_NAME_EDIT;
      EditText bankNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEdit == null) {
        break missingId;
      }

      id = R.id.CARD_NUMBER_EDIT;
      EditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.CLOSE_IMAGE;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.BANK_LAYOUT;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.BRANCH_LAYOUT;
      ConstraintLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.CARD_LAYOUT;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.SUBMIT_LAYOUT;
      StateConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.OWNER_LAYOUT;
      ConstraintLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.CANCEL_TEXT;
      StateTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.BANK_LABEL_TEXT;
      TextView bankLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bankLabelText == null) {
        break missingId;
      }

      id = R.id.CONFIRM_TEXT;
      StateTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.CARD_LABEL_TEXT;
      TextView cardLabelText = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelText == null) {
        break missingId;
      }

      id = R.id.HEADER_TEXT;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a StateConstraintLayout, for
      // example when bind is given a view from another layout.
      return new DialogAddBankInfoBinding((StateConstraintLayout) rootView, dividerView,
          bankNameEdit, cardNumberEdit, closeImage, bankLayout, branchLayout, cardLayout,
          submitLayout, ownerLayout, cancelText, bankLabelText, confirmText, cardLabelText,
          headerText);
    }
    // getResourceName turns the last id tried into its resource name for the message. For example,
    // a tree that holds every earlier view but lacks CONFIRM_TEXT reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToParent false lets the root pick up the parent's
    // layout params without being added to it. The root is added just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_add_bank_info, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

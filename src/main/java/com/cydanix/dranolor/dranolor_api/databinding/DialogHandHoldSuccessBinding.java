/*
 * Gives typed, non-null access to the six views of the dialog_hand_hold_success layout under a
 * LinearLayout root. Callers either use an inflate method, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by ID in a fixed order and
 * either returns a complete binding or throws, so a held instance never has a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;

/**
 * View binding of layout/dialog_hand_hold_success.xml.
 */
public final class DialogHandHoldSuccessBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView initiatorAvatar;

  @NonNull
  public final TextView initiatorName;

  @NonNull
  public final ImageView receiverAvatar;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView actionButton;

  private DialogHandHoldSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView initiatorAvatar, @NonNull TextView initiatorName, @NonNull ImageView receiverAvatar, @NonNull TextView receiverName, @NonNull TextView benefitText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.initiatorAvatar = initiatorAvatar;
    this.initiatorName = initiatorName;
    this.receiverAvatar = receiverAvatar;
    this.receiverName = receiverName;
    this.benefitText = benefitText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached nowhere and takes no layout params from a
   * parent.
   */
  @NonNull
  public static DialogHandHoldSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandHoldSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. Attaching is left to the
    // addView below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_hand_hold_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandHoldSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw. id always holds the last ID
    // tried, which is the missing one: if only receiverName is absent, the first three checks
    // pass, id becomes R.id.receiverName, and the message names that entry.
    missingId: {
      id = R.id.initiatorAvatar;
      ImageView initiatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (initiatorAvatar == null) {
        break missingId;
      }

      id = R.id.initiatorName;
      TextView initiatorName = ViewBindings.findChildViewById(rootView, id);
      if (initiatorName == null) {
        break missingId;
      }

      id = R.id.receiverAvatar;
      ImageView receiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (receiverAvatar == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.benefitText;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogHandHoldSuccessBinding((LinearLayout) rootView, initiatorAvatar, initiatorName, receiverAvatar, receiverName, benefitText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout and seven required child views of the
 * dialog_cert_protect_period layout. inflate creates the view tree and passes it to bind. bind
 * looks up each child by ID and builds the binding, or throws naming the first ID it could not
 * find. getRoot hands back the same root that was bound.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogCertProtectPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StateTextView actionButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given without checking them. Going through bind is what ensures each view
   * was actually found.
   */
  public DialogCertProtectPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull StateTextView actionButton, @NonNull TextView contentText,
      @NonNull TextView descriptionText, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.actionButton = actionButton;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  /**
   * Returns the root stored at construction, which bind took from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertProtectPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID that failed. For example, if divider and icon are found but
    // actionButton is not, the message names R.id.actionButton's resource name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new DialogCertProtectPeriodBinding((ConstraintLayout) rootView, divider, icon,
          actionButton, contentText, descriptionText, tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCertProtectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. The view is added below only when attachToParent is true, and a null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.dialog_cert_protect_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

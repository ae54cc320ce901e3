/*
 * Gives typed access to the views of the zalvonor_dialog_promote_host layout: an image, four texts
 * and a StateTextView action button. inflate creates the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and aborts on the first missing one with a
 * NullPointerException that names it. Otherwise it returns an instance whose final fields keep
 * those references.
 */
package com.cydanix.zalvonor.databinding;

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

public final class ZalvonorDialogPromoteHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the hostImage id; the field name does not match the id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StateTextView actionButton;

  @NonNull
  public final TextView titleText;

  public ZalvonorDialogPromoteHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView descriptionText,
      @NonNull TextView footerText, @NonNull TextView subtitleText,
      @NonNull StateTextView actionButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvonorDialogPromoteHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view
    // only when asked. With attachToParent true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.zalvonor_dialog_promote_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root. The cast only happens at construction, after all six children
   * were found, so a root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static ZalvonorDialogPromoteHostBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.hostImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Typed through the generic return of findChildViewById. A view of another class under this
      // id fails here with ClassCastException rather than with the missing-view error.
      id = R.id.actionButton;
      StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ZalvonorDialogPromoteHostBinding((ConstraintLayout) rootView, imageView,
          descriptionText, footerText, subtitleText, actionButton, titleText);
    }
    // id still holds the value of the failed lookup, for example R.id.footerText when footerText
    // is the first absent view, so that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

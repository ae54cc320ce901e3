/*
 * Holds typed references to the views of the activity_phone_authentication layout so that callers
 * do not need their own findViewById calls. inflate builds the view tree, can add it to a parent,
 * and passes the root to bind. bind resolves six child IDs in a fixed order and builds the binding
 * only if all six are found. The fields are set once in the constructor, and getRoot returns the
 * bound root.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityPhoneAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  /**
   * This field is filled from the view with ID headerIcon. Likewise, container comes from
   * headerLayout and tipText from headerText.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  public ActivityPhoneAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneEdit, @NonNull ImageView iconImage,
      @NonNull RelativeLayout container, @NonNull TextView titleText,
      @NonNull TextView submitText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
    this.submitText = submitText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind gets
    // the right view; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_phone_authentication, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    missingId: {
      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPhoneAuthenticationBinding((LinearLayout) rootView, phoneEdit, iconImage,
          container, titleText, submitText, tipText);
    }
    // This code is reached only through a break, so id still holds the ID that failed. For
    // example, if phoneEdit and headerIcon resolve but headerLayout does not, the message names
    // headerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

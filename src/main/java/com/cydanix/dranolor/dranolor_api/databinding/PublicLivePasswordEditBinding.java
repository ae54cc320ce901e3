/*
 * Binds a password-entry layout rooted in a RelativeLayout to typed references: an edit field, its
 * container, title, subtitle, confirm and cancel labels, and four separator views. inflate builds
 * the view tree from the layout constant, attaches it to the parent only if asked, and hands it to
 * bind. bind looks up every child by an id from DranolorApiResourceIds in a fixed order and stops
 * at the first one that is absent. Every reference is final, so a binding always points at the
 * tree that was passed to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLivePasswordEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorEnd;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Parameter order differs from field order: titleText comes before subtitleText, and the
   * separators come last. bind passes its arguments by position in this order. Several parameters
   * share the TextView or View type, so a reorder here that is not matched in bind would still
   * compile but would store the wrong views.
   */
  public PublicLivePasswordEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText passwordEdit, @NonNull LinearLayout passwordLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView confirmText, @NonNull TextView cancelText,
      @NonNull View separatorTop, @NonNull View separatorMiddle,
      @NonNull View separatorBottom, @NonNull View separatorEnd) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.separatorEnd = separatorEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. With true,
    // inflate would return the parent instead of the layout root, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(DranoLorApiConstants.public_live_password_edit, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePasswordEditBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the code breaks out with id still holding the id that was not found,
    // so the code after the block can name that view. Falling through the end of the block cannot
    // happen, because the block ends in a return.
    missingId: {
      id = DranolorApiResourceIds.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.separatorMiddle;
      View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.separatorEnd;
      View separatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separatorEnd == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found. A root of another type would throw
      // ClassCastException here rather than the missing-view error.
      return new PublicLivePasswordEditBinding((RelativeLayout) rootView, passwordEdit,
          passwordLayout, titleText, subtitleText, confirmText, cancelText, separatorTop,
          separatorMiddle, separatorBottom, separatorEnd);
    }
    // Turns the numeric id into its resource name. For example, if passwordLayout was the first
    // lookup to return null, id is DranolorApiResourceIds.passwordLayout and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

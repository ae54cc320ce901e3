/*
 * Binds a password-input dialog layout whose root is a RelativeLayout, holding typed references to
 * its two StateButtons, a FrameLayout, a close ImageView, a PasswordEditText, a title TextView and
 * the root itself. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each child by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. The fields are final and set once in the
 * constructor, so a binding never changes which views it points to.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogInputPasswordOrQmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final StateButton cancelButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public PublicLiveDialogInputPasswordOrQmBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton confirmButton, @NonNull StateButton cancelButton,
      @NonNull FrameLayout container, @NonNull ImageView closeIcon,
      @NonNull PasswordEditText passwordInput, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.closeIcon = closeIcon;
    this.passwordInput = passwordInput;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogInputPasswordOrQmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, and the
    // root is attached separately below; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogInputPasswordOrQm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogInputPasswordOrQmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a view is null and the break fires, id still
    // holds the id that failed; for example, if the close icon is absent, the first three lookups
    // succeed and id ends as closeIconId.
    missingId: {
      id = DranoLorApiConstants.confirmButtonId;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cancelButtonId;
      StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.containerId;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = DranoLorApiConstants.closeIconId;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.passwordInputId;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root is cast here, before the title lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when the title is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = DranoLorApiConstants.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PublicLiveDialogInputPasswordOrQmBinding((RelativeLayout) rootView, confirmButton,
          cancelButton, container, closeIcon, passwordInput, rootLayout, titleText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

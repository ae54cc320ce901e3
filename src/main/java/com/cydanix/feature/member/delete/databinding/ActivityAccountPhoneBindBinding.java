/*
 * Binds the activity_account_phone_bind layout, which has a FrameLayout root, to six typed child
 * views. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * it could not find. Field names do not always match the ids: hintText is the COUNTDOWN_TEXT view,
 * infoText is the TIP_TEXT view and backIcon is the ICON_IMAGE view.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAccountPhoneBindBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  public ActivityAccountPhoneBindBinding(@NonNull FrameLayout rootView,
      @NonNull Button submitButton, @NonNull ImageView backIcon,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.backIcon = backIcon;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than parent,
    // and bind needs that root. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPhoneBindBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in field order. For example, if SUBMIT_BUTTON is present but ICON_IMAGE is
    // not, id holds ICON_IMAGE at the break, and the four later views are never looked up.
    missingId: {
      id = R.id.SUBMIT_BUTTON;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ICON_IMAGE;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.RELATIVE_LAYOUT;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.TITLE_LABEL;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.COUNTDOWN_TEXT;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.TIP_TEXT;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityAccountPhoneBindBinding((FrameLayout) rootView, submitButton, backIcon,
          titleLayout, titleText, hintText, infoText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

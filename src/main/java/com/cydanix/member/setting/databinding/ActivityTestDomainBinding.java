/*
 * Holds direct references to the views of the activity_test_domain layout: a FrameLayout root, a
 * FrameLayout content area and seven buttons. The inflate methods create the view tree and pass it
 * to bind. bind looks up each child by id and builds the holder only if all eight are present;
 * otherwise it throws and names the first id it could not find. The fields are final, so a holder
 * stays tied to the one view tree it was bound from.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityTestDomainBinding implements ViewBinding {

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button fourthButton;

  /**
   * The inflated layout root. It is returned by getRoot and is obtained in bind by casting
   * rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button thirdButton;

  /**
   * The parameter order differs from the field order. bind passes its arguments in exactly this
   * order, so a reorder here must be matched there.
   */
  public ActivityTestDomainBinding(
      @NonNull FrameLayout root, @NonNull FrameLayout contentLayout,
      @NonNull Button fifthButton, @NonNull Button firstButton, @NonNull Button fourthButton,
      @NonNull Button secondButton, @NonNull Button seventhButton, @NonNull Button sixthButton,
      @NonNull Button thirdButton) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.seventhButton = seventhButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTestDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while addView below
    // does the attaching. Passing attachToParent true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_test_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDomainBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.seventh_button;
      Button seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      Button sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityTestDomainBinding((FrameLayout) rootView, contentLayout, fifthButton,
          firstButton, fourthButton, secondButton, seventhButton, sixthButton, thirdButton);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed. Example:
    // if fifth_button is absent, content_layout was found, the fifth_button lookup broke out, and
    // that id's resource name, in the form package:id/fifth_button, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

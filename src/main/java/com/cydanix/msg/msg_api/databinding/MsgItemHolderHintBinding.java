/*
 * Binds a hint item with a ConstraintLayout root, a title text, a LinearLayout content area and a
 * body text. bind finds the three ids in order and either builds the binding or throws, naming the
 * first id that is absent.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgItemHolderHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view with id contentText; contentLayout comes from hintLayout.
   */
  @NonNull
  public final TextView bodyText;

  public MsgItemHolderHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHintBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each of the three lookups, so if titleText is found but hintLayout is not,
    // the throw reports R.id.hintLayout and contentText is never searched.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      // hintLayout must be a LinearLayout; a view of another type with this id fails the cast
      // instead of producing the missing-view error.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Runs only when all three views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MsgItemHolderHintBinding((ConstraintLayout) rootView, titleText, contentLayout,
          bodyText);
    }
    // The resource name, in package:id/name form, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

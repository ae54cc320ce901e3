/*
 * Binds the moment_add_close_friend_dialog layout into a ConstraintLayout root with two
 * StateTextView buttons. inflate creates the tree and hands it to bind, which requires both button
 * IDs and throws a NullPointerException naming the first one absent.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * @Description：moment_add_close_friend_dialog.xml对应的视图工具类
 */
public final class MomentAddZenraRioDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView firstButton;

  @NonNull
  public final StateTextView secondButton;

  /**
   * The fields are final and set once, so a binding stays tied to the views it was built with.
   * Binding a new view tree needs a new instance from bind.
   */
  public MomentAddZenraRioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView firstButton, @NonNull StateTextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAddZenraRioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params while keeping the
    // inflated view as the return value.
    View root = inflater.inflate(R.layout.moment_add_close_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAddZenraRioDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // firstButtonId is tried before secondButtonId, so a layout missing both reports
      // firstButtonId.
      id = R.id.firstButtonId;
      StateTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButtonId;
      StateTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so any other root type throws
      // ClassCastException after both buttons were found.
      return new MomentAddZenraRioDialogBinding((ConstraintLayout) rootView, firstButton,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

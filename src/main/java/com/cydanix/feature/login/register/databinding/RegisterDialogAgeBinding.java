/*
 * Binds the age dialog layout's views to typed fields. inflate builds R.layout.register_dialog_age
 * and calls bind. bind finds five children by id in order and passes them, with the cast root, to
 * the constructor. The first missing id ends bind with an exception, so no binding is built.
 */
package com.cydanix.feature.login.register.databinding;

import com.cydanix.feature.login.register.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.wheel.UiKitWheelView;


/**
 * Binding for the R.layout.register_dialog_age layout, which has three wheel views, a confirm
 * button and a spacer under a ConstraintLayout root.
 */
public final class RegisterDialogAgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitWheelView firstWheelView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final UiKitWheelView secondWheelView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final UiKitWheelView thirdWheelView;

  /**
   * Three parameters share the UiKitWheelView type, so their positions must match the call in
   * bind. Swapped wheels compile without error but point at the wrong views.
   */
  public RegisterDialogAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitWheelView firstWheelView, @NonNull Button confirmButton,
      @NonNull UiKitWheelView secondWheelView, @NonNull Space spacer,
      @NonNull UiKitWheelView thirdWheelView) {
    this.rootView = rootView;
    this.firstWheelView = firstWheelView;
    this.confirmButton = confirmButton;
    this.secondWheelView = secondWheelView;
    this.spacer = spacer;
    this.thirdWheelView = thirdWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static RegisterDialogAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_dialog_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order firstWheelView, confirmButton, secondWheelView, spacer,
   * thirdWheelView. If spacer and thirdWheelView are both missing, only spacer is reported.
   */
  @NonNull
  public static RegisterDialogAgeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstWheelView;
      UiKitWheelView firstWheelView = ViewBindings.findChildViewById(rootView, id);
      if (firstWheelView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondWheelView;
      UiKitWheelView secondWheelView = ViewBindings.findChildViewById(rootView, id);
      if (secondWheelView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.thirdWheelView;
      UiKitWheelView thirdWheelView = ViewBindings.findChildViewById(rootView, id);
      if (thirdWheelView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass. A non-ConstraintLayout root with
      // every child present therefore fails here with ClassCastException.
      return new RegisterDialogAgeBinding((ConstraintLayout) rootView, firstWheelView, confirmButton,
          secondWheelView, spacer, thirdWheelView);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to the root's
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

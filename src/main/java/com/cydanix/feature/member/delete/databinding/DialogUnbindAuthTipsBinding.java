/*
 * Binds the dialog_unbind_auth_tips layout, whose root is a StateLinearLayout holding a confirm
 * StateTextView and a cancel StateTextView. inflate builds the tree and passes its root to bind,
 * which returns a binding only when both texts are found.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogUnbindAuthTipsBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final StateTextView confirmText;

  @NonNull
  public final StateTextView cancelText;

  public DialogUnbindAuthTipsBinding(@NonNull StateLinearLayout rootView,
      @NonNull StateTextView confirmText, @NonNull StateTextView cancelText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, this returns the layout root itself; adding it to parent happens
    // separately below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unbind_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindAuthTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    missingId: {
      id = R.id.confirmText;
      // The lookup result is cast to StateTextView on assignment, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      StateTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      StateTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The layout root must be a StateLinearLayout, or this cast throws.
      return new DialogUnbindAuthTipsBinding((StateLinearLayout) rootView, confirmText, cancelText);
    }
    // id is the last ID tried: confirmText when the first lookup fails, and cancelText when only
    // the second one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

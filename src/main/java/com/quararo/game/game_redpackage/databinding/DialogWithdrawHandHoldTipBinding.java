/*
 * Binds the tip dialog inflated from LayoutIds.dialogWithdrawHandHoldTip: a ConstraintLayout root
 * with a StateTextView, two ImageViews and two TextViews. inflate creates the tree and delegates
 * to bind. bind resolves each child by id, stops at the first one that is missing, and otherwise
 * wraps them all with the root in a new binding.
 */
package com.quararo.game.game_redpackage.databinding;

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

import resource.LayoutIds;
import app.resource.ResourceIds;

public final class DialogWithdrawHandHoldTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView tipText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  public DialogWithdrawHandHoldTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView tipText, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawHandHoldTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the optional
    // attach happens afterwards.
    View root = inflater.inflate(LayoutIds.dialogWithdrawHandHoldTip, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawHandHoldTipBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps to the error below with the id that was missing.
    int id;
    missingId: {
      id = ResourceIds.widgetSlot04;
      // The found view is cast to StateTextView by the generic assignment, so a view of another
      // class at widgetSlot04 fails with ClassCastException rather than the missing-view error.
      StateTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot15;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot16;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot61;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot67;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // All five lookups succeeded at this point, so every field of the new binding is non-null;
      // the root cast requires a ConstraintLayout root.
      return new DialogWithdrawHandHoldTipBinding((ConstraintLayout) rootView, tipText, imageOne,
          imageTwo, textOne, textTwo);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

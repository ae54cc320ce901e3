/*
 * Binds the withdraw-limit tip dialog inflated from LayoutIds.dialogWithdrawLimitTip: a
 * StateConstraintLayout root with three StateTextViews, a divider, a LinearLayout and two
 * TextViews. bind resolves those seven children by id and throws, naming the first one it could
 * not find. Three button fields are not passed in; the constructor finds them itself on the root
 * through res.R.id. They are therefore filled whether the binding comes from bind or from a direct
 * constructor call.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import resource.LayoutIds;
import app.resource.ResourceIds;

public final class DialogWithdrawLimitTipBinding implements ViewBinding {
  /**
   * Unlike the other fields, the three button fields are filled by findViewById in the
   * constructor, not by bind, so bind's missing-view check does not cover them.
   */
  @NonNull
  public final android.widget.TextView btnSingle;
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final android.widget.TextView btnWithdraw;
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final StateTextView textOne;

  @NonNull
  public final StateTextView textTwo;

  @NonNull
  public final StateTextView textThree;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  public DialogWithdrawLimitTipBinding(@NonNull StateConstraintLayout rootView,
      @NonNull StateTextView textOne, @NonNull StateTextView textTwo,
      @NonNull StateTextView textThree, @NonNull View divider, @NonNull LinearLayout layout,
      @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    // These lookups run on the root argument and use res.R.id ids rather than the ResourceIds used
    // in bind.
    this.btnSingle = rootView.findViewById(res.R.id.btnSingle);
    this.btnCancel = rootView.findViewById(res.R.id.btnCancel);
    this.btnWithdraw = rootView.findViewById(res.R.id.btnWithdraw);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
    this.layout = layout;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawLimitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the inflated root, which bind casts and
    // searches; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.dialogWithdrawLimitTip, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawLimitTipBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps to the error below with the id that was missing.
    int id;
    // Lookups run in this fixed order, and the block is left at the first failure, so with several
    // views missing only the earliest, starting from widgetSlot03, is reported.
    missingId: {
      id = ResourceIds.widgetSlot03;
      StateTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot05;
      StateTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot07;
      StateTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot08;
      // Typed as plain View, so any view class with id widgetSlot08 passes this check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot41;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot75;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.widgetSlot67;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout or the cast throws ClassCastException; the
      // constructor then adds the three button lookups on this same root.
      return new DialogWithdrawLimitTipBinding((StateConstraintLayout) rootView, textOne, textTwo,
          textThree, divider, layout, textFour, textFive);
    }
    // The id left from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a warning-tip row whose root is a ConstraintLayout and exposes a StateConstraintLayout
 * container and two text views, tvContent and tvWarning. bind looks up the three children by id in
 * field order and returns a binding only when all are present; otherwise it throws with the first
 * absent id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class MsgItemHolderWarningTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateConstraintLayout layoutWarning;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWarning;

  public MsgItemHolderWarningTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateConstraintLayout layoutWarning, @NonNull TextView tvContent,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.layoutWarning = layoutWarning;
    this.tvContent = tvContent;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderWarningTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters only for the error: if both tvContent and tvWarning are absent, the
    // exception names tvContent, because the search stops at the first null.
    missingId: {
      id = R.id.layoutWarning;
      StateConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must itself be a ConstraintLayout.
      return new MsgItemHolderWarningTipBinding((ConstraintLayout) rootView, layoutWarning,
          tvContent, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

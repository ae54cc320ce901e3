/*
 * Holds one reference, cardView, found under the cardView ID inside a ConstraintLayout item root.
 * bind throws a NullPointerException naming that ID when it is absent and otherwise returns the
 * binding.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.MsgPrologueCardView;


public final class MsgItemHolderPrologueCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MsgPrologueCardView cardView;

  public MsgItemHolderPrologueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgPrologueCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderPrologueCardBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and the error is raised in place.
    int id = R.id.cardView;
    MsgPrologueCardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the card is found, so a root of another type fails with
    // ClassCastException.
    return new MsgItemHolderPrologueCardBinding((ConstraintLayout) rootView, cardView);
  }
}

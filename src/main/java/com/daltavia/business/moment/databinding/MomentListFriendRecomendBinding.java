/*
 * Holds typed references to the moment_list_friend_recomend layout: an over-scroll container, a
 * recycler view and a title text under a ConstraintLayout root. The class offers only bind, so the
 * caller inflates the layout and passes its root in. bind looks up each child by ID in order and
 * builds the binding only when all three are found. Otherwise it throws naming the first absent
 * ID.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.OverScrollLayout;
import com.daltavia.feature.moment.common.view.CustomRecyclerView;


public final class MomentListFriendRecomendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public MomentListFriendRecomendBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverScrollLayout overScrollLayout, @NonNull CustomRecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.overScrollLayout = overScrollLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentListFriendRecomendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with several IDs absent only the first, starting at
      // overScrollLayout, is named in the error.
      id = R.id.overScrollLayout;
      OverScrollLayout overScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new MomentListFriendRecomendBinding((ConstraintLayout) rootView, overScrollLayout,
          recyclerView, titleText);
    }
    // Reports the missing view by resource name, since a bare integer ID does not identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

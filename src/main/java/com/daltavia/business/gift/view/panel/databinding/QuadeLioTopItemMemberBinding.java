/*
 * Binds the top-item member layout, a RelativeLayout root holding an avatar image, a badge image
 * and a StateTextView label. Only bind is offered here, so callers supply a view tree that is
 * already inflated. bind resolves the three children by ID and throws with the name of the first
 * one absent.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class QuadeLioTopItemMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final StateTextView labelView;

  public QuadeLioTopItemMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarView, @NonNull ImageView badgeView,
      @NonNull StateTextView labelView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadeLioTopItemMemberBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.topItemAvatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.topItemBadge;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The view under this ID must be a StateTextView; the assignment infers that type, so a
      // different widget class fails with a ClassCastException.
      id = R.id.topItemLabel;
      StateTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new QuadeLioTopItemMemberBinding((RelativeLayout) rootView, avatarView, badgeView,
          labelView);
    }
    // Converts the failed ID to its resource name for the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

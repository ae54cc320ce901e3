/*
 * Binds the views of gift_cp_box_banner: a nested layout, an action label of the uikit
 * StateTextView type and a name label. inflate creates the layout detached and optionally adds it
 * to parent before calling bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class GiftCpBoxBannerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cpLayout;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView nameText;

  public GiftCpBoxBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cpLayout, @NonNull StateTextView actionText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.cpLayout = cpLayout;
    this.actionText = actionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCpBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_cp_box_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCpBoxBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing id out of the block to the
    // error below.
    missingId: {
      id = R.id.cpLayout;
      ConstraintLayout cpLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      // The result is assigned as a StateTextView, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // nameText is read from the id cpNameText.
      id = R.id.cpNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new GiftCpBoxBannerViewBinding((ConstraintLayout) rootView, cpLayout, actionText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

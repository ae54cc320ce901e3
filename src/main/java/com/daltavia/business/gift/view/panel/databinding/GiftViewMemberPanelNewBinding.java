/*
 * Wraps the newer member panel layout, a RelativeLayout root holding a RecyclerView, a
 * GiftMultiSelectStateView and a title text. bind finds the three views by ID in that order and
 * throws on the first one missing. inflate creates the layout and feeds its root to bind.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.view.panel.view.GiftMultiSelectStateView;


public final class GiftViewMemberPanelNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GiftMultiSelectStateView multiSelectView;

  @NonNull
  public final TextView titleText;

  public GiftViewMemberPanelNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GiftMultiSelectStateView multiSelectView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.multiSelectView = multiSelectView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMemberPanelNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error names when several views are absent; the
      // RecyclerView is checked first.
      id = R.id.memberPanelRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.memberMultiSelectView;
      GiftMultiSelectStateView multiSelectView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectView == null) {
        break missingId;
      }

      // The title is bound from memberPanelText, an ID also used for the time text in
      // GiftViewMemberPanelBinding.
      id = R.id.memberPanelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new GiftViewMemberPanelNewBinding((RelativeLayout) rootView, recyclerView,
          multiSelectView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftViewMemberPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.gift_view_member_panel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

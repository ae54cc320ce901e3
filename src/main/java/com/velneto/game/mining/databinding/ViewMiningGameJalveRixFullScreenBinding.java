/*
 * Binds the views of the full-screen JalveRix layout: a hand image, a JalveRixOverlayView and a
 * tips TextView, each held in a final field. bind looks up the three children below an already
 * built root in a fixed order and stops at the first one that is missing. inflate adds the layout
 * under a required parent and then binds that parent as the root.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.game.game_common.view.JalveRixOverlayView;


public final class ViewMiningGameJalveRixFullScreenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView handView;

  @NonNull
  public final JalveRixOverlayView overlayView;

  @NonNull
  public final TextView tips;

  public ViewMiningGameJalveRixFullScreenBinding(@NonNull View rootView,
      @NonNull ImageView handView, @NonNull JalveRixOverlayView overlayView,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.handView = handView;
    this.overlayView = overlayView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameJalveRixFullScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.jalveRixImageId;
      ImageView handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.overlayViewId;
      // A view with this id that is not a JalveRixOverlayView fails with ClassCastException
      // here.
      JalveRixOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.jalveRixTextId;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ViewMiningGameJalveRixFullScreenBinding(rootView, handView, overlayView,
          tips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMiningGameJalveRixFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent itself becomes
    // rootView and is the view that bind searches.
    inflater.inflate(R.layout.view_mining_game_jalve_rix_full_screen, parent);
    return bind(parent);
  }
}

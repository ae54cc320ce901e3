/*
 * Binds a full-screen guide layout that is inflated directly into a caller's container. inflate
 * attaches the layout's content to the given parent and then binds that parent, so the parent
 * becomes this binding's root. bind finds a hand image, an overlay view and a message text. It
 * throws an exception naming the first of these that is missing.
 */
package com.quararo.game.game_redpackage.databinding;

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


/** View binding class. */
public final class ViewRedPacketJalveRixFullScreenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView handView;

  @NonNull
  public final JalveRixOverlayView guideOverlay;

  @NonNull
  public final TextView messageText;

  public ViewRedPacketJalveRixFullScreenBinding(@NonNull View rootView,
      @NonNull ImageView handView, @NonNull JalveRixOverlayView guideOverlay,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.handView = handView;
    this.guideOverlay = guideOverlay;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketJalveRixFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check enforces what @NonNull only declares, because the annotation has no
    // runtime effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // step is needed here.
    inflater.inflate(R.layout.view_red_packet_strong_guide_full_screen, parent);
    // Binding parent rather than an inflated root means getRoot returns the caller's container,
    // and the lookups search everything already inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewRedPacketJalveRixFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the first missing id out; without
    // guide_overlay, for example, bind exits after two lookups.
    missingId: {
      id = R.id.guide_icon;
      ImageView handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.guide_overlay;
      JalveRixOverlayView guideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guideOverlay == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewRedPacketJalveRixFullScreenBinding(rootView, handView, guideOverlay,
          messageText);
    }
    // The numeric id is resolved to its package:type/entry name so the exception identifies the
    // missing guide view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

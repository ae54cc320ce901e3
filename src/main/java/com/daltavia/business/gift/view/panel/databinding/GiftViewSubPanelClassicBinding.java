/*
 * Binds the classic gift sub panel, a FrameLayout root holding a title, a GiftRecyclerViewPager
 * and a UiKitSVGAImageView, all three required. bind looks these children up by ID and throws on
 * the first miss. The container field needs no lookup, so containerLayout and rootView refer to
 * one object. inflate inflates the layout and passes its root to bind.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class GiftViewSubPanelClassicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final GiftRecyclerViewPager giftPager;

  @NonNull
  public final UiKitSVGAImageView svgaView;

  public GiftViewSubPanelClassicBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull FrameLayout containerLayout,
      @NonNull GiftRecyclerViewPager giftPager, @NonNull UiKitSVGAImageView svgaView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.giftPager = giftPager;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first; if it is missing, the message names subPanelTitle and the
      // pager and animation view are never searched.
      id = R.id.subPanelTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root layout doubles as the container
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.subPanelGiftPager;
      GiftRecyclerViewPager giftPager = ViewBindings.findChildViewById(rootView, id);
      if (giftPager == null) {
        break missingId;
      }

      id = R.id.subPanelSvgaView;
      UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The earlier cast of rootView already required a FrameLayout, so this second cast cannot
      // fail.
      return new GiftViewSubPanelClassicBinding((FrameLayout) rootView, titleText, containerLayout,
          giftPager, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.gift_view_sub_panel_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the views of the gift_blind_box_banner layout to typed fields. inflate creates the layout
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind looks
 * up six child ids in a fixed order and builds the binding only when all are found. If one is
 * missing, it throws a NullPointerException naming the first missing id; a root that is not a
 * FrameLayout fails its cast with ClassCastException.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GiftBlindBoxBannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView priceText;

  public GiftBlindBoxBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ImageView arrowImage, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBlindBoxBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view means parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_blind_box_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBlindBoxBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // holding the first view that was not found, which the code after the block turns into the
    // error message.
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // child lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Field names do not always match ids: titleText and subtitleText are read from
      // blindBoxTitleText and blindBoxSubtitleText.
      id = R.id.blindBoxTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.blindBoxSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new GiftBlindBoxBannerViewBinding((FrameLayout) rootView, frameLayout, infoLayout,
          titleText, subtitleText, iconImage, badgeImage, arrowImage, priceText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

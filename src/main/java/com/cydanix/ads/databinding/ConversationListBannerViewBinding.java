/*
 * Holds typed references to a banner layout whose root is a FrameLayout: a Banner, a DashPointView
 * and an ImageView. bind finds these children by id in that order and stops at the first that is
 * absent, reporting its resource name in a NullPointerException. inflate creates the layout
 * unattached, adds it to the parent only on request, and then delegates to bind. container is the
 * root view under a second name.
 */
package com.cydanix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

import app.ads.LayoutResIds;
import app.ads.ViewResIds;

public final class ConversationListBannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final DashPointView dashPoints;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  public ConversationListBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull DashPointView dashPoints, @NonNull ImageView image,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.dashPoints = dashPoints;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself, which bind then casts
    // to FrameLayout.
    View root = inflater.inflate(LayoutResIds.layoutFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several views are missing. For
      // example, if both the banner and the image are absent, only the banner's id appears in the
      // message.
      id = ViewResIds.titleViewId;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewResIds.contentViewId;
      DashPointView dashPoints = ViewBindings.findChildViewById(rootView, id);
      if (dashPoints == null) {
        break missingId;
      }

      id = ViewResIds.labelViewId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, and it throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new ConversationListBannerViewBinding((FrameLayout) rootView, banner, dashPoints,
          image, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

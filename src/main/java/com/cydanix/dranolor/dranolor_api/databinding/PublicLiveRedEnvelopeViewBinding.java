/*
 * Binds a layout rooted in a FrameLayout to its single UiKitSVGAImageView, inflating it detached
 * and attaching it to the parent only when requested.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveRedEnvelopeViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  public PublicLiveRedEnvelopeViewBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRedEnvelopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(DranoLorApiConstants.public_live_red_envelope_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRedEnvelopeViewBinding bind(@NonNull View rootView) {
    // With only one child, a plain null check replaces the labeled-block pattern. The exception
    // message is built from this id in the same way.
    int id = DranolorApiResourceIds.redEnvelopeSvga;
    UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
    if (svgaImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout after the child lookup succeeds, so a root of another type
    // throws ClassCastException.
    return new PublicLiveRedEnvelopeViewBinding((FrameLayout) rootView, svgaImage);
  }
}

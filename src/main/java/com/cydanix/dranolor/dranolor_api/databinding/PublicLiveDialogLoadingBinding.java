/*
 * Binds a loading overlay layout rooted in a FrameLayout, exposing a loading ImageView and a
 * UiKitSVGAImageView for the animation. inflate creates the view tree and passes it to bind, which
 * requires both children and throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final UiKitSVGAImageView svgAnimation;

  public PublicLiveDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingIcon, @NonNull UiKitSVGAImageView svgAnimation) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.svgAnimation = svgAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the root is attached afterwards, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so when both children are absent the message names
      // loadingIconId.
      id = DranoLorApiConstants.loadingIconId;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svgAnimationId;
      UiKitSVGAImageView svgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgAnimation == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new PublicLiveDialogLoadingBinding((FrameLayout) rootView, loadingIcon, svgAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

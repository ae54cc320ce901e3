/*
 * Wraps an inflated layout's view tree in an object that holds typed references to its views.
 * inflate builds the tree from a layout resource and hands its root to bind. bind resolves six
 * required image views in a fixed order, stops at the first one that is absent and throws with
 * that view's resource name. It then fills three optional image fields, which stay null when
 * absent.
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

public final class CpTelroZoBannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivNestPreview;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivAvatarLeft;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivAvatarRight;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that checks
   * them first. The three optional fields are left null here and are set only by bind.
   */
  public CpTelroZoBannerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpTelroZoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, while the
    // parent, if any, still supplies layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(DranolorApiResourceIds.cp_sweet_nest_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned binding wraps the same root that now sits in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CpTelroZoBannerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if image1 and image2 are found but image3
    // is not, the message names the third ID and image4 to image6 are never searched.
    missingId: {
      id = DranoLorApiConstants.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // even after all six lookups passed.
      CpTelroZoBannerViewBinding binding = new CpTelroZoBannerViewBinding((FrameLayout) rootView, image1, image2, image3,
          image4, image5, image6);
      // Plain findViewById yields null for a missing ID instead of breaking out, so these three
      // lookups never lead to the throw below.
      binding.ivNestPreview = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivNestPreview);
      binding.ivAvatarLeft = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivAvatarLeft);
      binding.ivAvatarRight = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivAvatarRight);
      return binding;
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

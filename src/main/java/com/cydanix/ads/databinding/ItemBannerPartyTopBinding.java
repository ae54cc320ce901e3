/*
 * Binds a single-item layout that has a ConstraintLayout root and one ShapeableImageView child.
 * inflate inflates the layout unattached and then calls bind. bind looks up the image by id and
 * either returns the binding or throws a NullPointerException with the missing view's resource
 * name.
 */
package com.cydanix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.LayoutResIds;
import app.ads.ViewResIds;

public final class ItemBannerPartyTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView partyImage;

  public ItemBannerPartyTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView partyImage) {
    this.rootView = rootView;
    this.partyImage = partyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPartyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when requested, so bind always sees the layout root. A
    // null parent is allowed only if attachToParent is false.
    View root = inflater.inflate(LayoutResIds.layoutItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPartyTopBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported is the image's.
    missingId: {
      id = ViewResIds.iconViewId;
      ShapeableImageView partyImage = ViewBindings.findChildViewById(rootView, id);
      if (partyImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemBannerPartyTopBinding((ConstraintLayout) rootView, partyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

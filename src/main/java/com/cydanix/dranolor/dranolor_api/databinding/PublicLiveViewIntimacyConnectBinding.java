/*
 * Binds a small layout rooted at a ConstraintLayout to typed fields. inflate creates the view
 * tree, and bind checks four child ids in turn before building the binding. The root is cast at
 * the start and serves as both rootLayout and contentLayout, so those two fields are the same
 * object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UikitSpineView;

public final class PublicLiveViewIntimacyConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UikitSpineView spineView;

  @NonNull
  public final TextView textLabel;

  /**
   * rootView fills rootLayout, and bind passes that same object again as contentLayout.
   */
  public PublicLiveViewIntimacyConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageBadge, @NonNull UikitSpineView spineView,
      @NonNull TextView textLabel) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.spineView = spineView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveViewIntimacyConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself; parent still
    // supplies its layout params.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_view_intimacy_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveViewIntimacyConnectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing id is reported. Because this view is not looked up by id, it can never
      // be the missing one.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.intimacy_image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.intimacy_image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = DranoLorApiConstants.intimacy_spine_view;
      UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.intimacy_text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new PublicLiveViewIntimacyConnectBinding((ConstraintLayout) rootView, contentLayout,
          imageAvatar, imageBadge, spineView, textLabel);
    }
    // Example: with avatar and badge found but the spine view absent, id is intimacy_spine_view at
    // this point, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a ConstraintLayout to two icon ImageViews, two label TextViews, a
 * nested ConstraintLayout and a PKProgressView. inflate creates the tree and forwards it to bind.
 * bind resolves the children in this order: icons, operationLayout, progressView, then labels. The
 * first miss ends the search with an exception that names that id. getRoot returns the outer
 * layout, and operationLayout is held as a separate child reference.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.pk.view.PKProgressView;

public final class PublicLivePkFamilyGameOperationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ConstraintLayout operationLayout;

  @NonNull
  public final PKProgressView progressView;

  /**
   * Constructor parameters run icons, operationLayout, progressView, labels, which is not the
   * field order. bind must pass its arguments in this order. Swapping the two ImageViews or the
   * two TextViews would compile but would exchange first and second.
   */
  public PublicLivePkFamilyGameOperationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ConstraintLayout operationLayout, @NonNull PKProgressView progressView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.operationLayout = operationLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePkFamilyGameOperationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(DranoLorApiConstants.public_live_pk_family_game_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePkFamilyGameOperationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so on a break id names exactly the view that
    // returned null. Views searched earlier are known to be present.
    missingId: {
      id = DranolorApiResourceIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.operationLayout;
      ConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.progressView;
      PKProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast here, so a
      // non-ConstraintLayout root would fail with ClassCastException.
      return new PublicLivePkFamilyGameOperationViewBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, operationLayout, progressView, firstLabel, secondLabel);
    }
    // Example: if progressView is absent, the search stops there without checking the labels, and
    // the message names the progressView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

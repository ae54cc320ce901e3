/*
 * Holds direct references to the views of the novice red-package withdraw dialog layout: a button,
 * a cover image, an SVGA animation view and a frame container. Callers either use inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind looks
 * up each child by ID once and throws if any is absent, so every field is non-null once a binding
 * exists.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class DialogNoviceRedPackageWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView animationView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button withdrawButton;

  public DialogNoviceRedPackageWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button withdrawButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coverImage, @NonNull UiKitSVGAImageView animationView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.coverImage = coverImage;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceRedPackageWithdrawBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the layout root layout parameters
    // that suit parent's type without adding it yet; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_novice_red_package_withdraw,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRedPackageWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it tried, so the
    // exception below names the first missing view in lookup order; for example, if the button is
    // found but the cover image is not, the animation and frame lookups are skipped and the cover
    // image's ID is reported.
    missingId: {
      id = DranoLorApiConstants.withdrawButtonId;
      Button withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // The cast runs only after the button lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.imageViewId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.animationViewId;
      UiKitSVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameContainerId;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new DialogNoviceRedPackageWithdrawBinding(contentLayout, withdrawButton,
          contentLayout, coverImage, animationView, frameContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout public_live_dialog_hit_pig_result into final typed fields. inflate
 * creates the tree and hands its root to bind, which finds seven children by id in a fixed order
 * and passes them to the constructor, or throws naming the first missing id. Several ids
 * (start_guideline, image_view, end_guideline, action_button, desc_text) are also used by the
 * leave binding; each binding searches only its own root, so the shared ids do not collide.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogHitPigResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView actionButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView scoreText;

  /**
   * Stores the views without null or type checks; bind is where their presence is verified.
   */
  public PublicLiveDialogHitPigResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline startGuideline,
      @NonNull ImageView imageView, @NonNull Guideline endGuideline, @NonNull TextView titleText,
      @NonNull StateTextView actionButton, @NonNull TextView descText,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.container = container;
    this.startGuideline = startGuideline;
    this.imageView = imageView;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.descText = descText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogHitPigResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the root is then added
    // explicitly, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_hit_pig_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitPigResultBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each failed lookup breaks out of this block and leaves id at the failing id for the error
    // message below.
    missingId: {
      // The root doubles as container; if the root is not a ConstraintLayout this cast throws
      // ClassCastException before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order decides what gets reported: if start_guideline, image_view and end_guideline resolve
      // but title_text does not, the message names title_text even when later ids are also
      // missing.
      id = DranoLorApiConstants.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = DranoLorApiConstants.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Bound as a plain TextView, unlike the leave binding's StateTextView titleText read from
      // leave_title_text.
      id = DranoLorApiConstants.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.action_button;
      StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // scoreText is looked up last and appears only in this binding.
      id = DranoLorApiConstants.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root fills both rootView and container.
      return new PublicLiveDialogHitPigResultBinding((ConstraintLayout) rootView, container,
          startGuideline, imageView, endGuideline, titleText, actionButton, descText, scoreText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

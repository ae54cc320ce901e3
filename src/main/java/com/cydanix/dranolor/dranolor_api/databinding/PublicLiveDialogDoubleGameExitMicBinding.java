/*
 * Gives typed access to the views of another dialog layout through the same inflate-then-bind
 * path: inflate creates the tree and passes its root to bind, which checks seven required children
 * in order and fails with the resource name of the first one that is absent. One further text
 * view, thirdText, is looked up only after construction and may stay null. That is why thirdText
 * is the only mutable, unannotated field, and why the constructor does not set it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveDialogDoubleGameExitMicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView fifthText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView thirdText;

  public PublicLiveDialogDoubleGameExitMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineTop, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull Guideline guidelineBottom, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.guidelineTop = guidelineTop;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.guidelineBottom = guidelineBottom;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogDoubleGameExitMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent alone decides whether the root is added
    // to parent.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogDoubleGameExitMic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogDoubleGameExitMicBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing child view.
    missingId: {
      id = DranoLorApiConstants.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // container is the root cast, not a looked-up child, so a root of another type fails here
      // with ClassCastException before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.guidelineTopId;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstDividerId;
      // firstDivider and secondDivider are typed as plain View, so any view type carrying these
      // ids passes the check.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondDividerId;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = DranoLorApiConstants.guidelineBottomId;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fifthTextId;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // All seven required lookups have succeeded; only now is the optional view resolved.
      PublicLiveDialogDoubleGameExitMicBinding binding = new PublicLiveDialogDoubleGameExitMicBinding((ConstraintLayout) rootView, firstText,
          secondText, container, guidelineTop, firstDivider, secondDivider, guidelineBottom, fifthText);
      // Uses the view's own findViewById with an R.id value rather than a constants id; that
      // search also covers the root itself and returns null without throwing, leaving thirdText
      // null when the view is absent.
      binding.thirdText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdText);
      return binding;
    }
    // Reached only through a break; id holds the last id assigned, for example firstDividerId when
    // that divider is missing but both text views and guidelineTop were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated dialog layout so callers reach each child through a typed final field instead
 * of repeated lookups. inflate builds the view tree from the layout resource, optionally attaches
 * it, and passes the root to bind. bind looks up each required child in a fixed order and either
 * builds the binding or throws, naming the first child it could not find. The container field and
 * rootView hold the same root object, so either one reaches the whole layout.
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
import com.cydanix.dranolor.dranolor_api.view.CommonCountDownView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogDoubleGameCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView fifthText;

  /**
   * Only stores the references it is given and does no lookup or check, so a caller that bypasses
   * bind must itself pass views from the same tree.
   */
  public PublicLiveDialogDoubleGameCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineTop,
      @NonNull StateLinearLayout stateLayout, @NonNull CommonCountDownView countDownView,
      @NonNull Guideline guidelineBottom, @NonNull TextView fourthText, @NonNull StateTextView stateText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = container;
    this.guidelineTop = guidelineTop;
    this.stateLayout = stateLayout;
    this.countDownView = countDownView;
    this.guidelineBottom = guidelineBottom;
    this.fourthText = fourthText;
    this.stateText = stateText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogDoubleGameCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater still applies the parent's layout
    // parameters to the root but adds nothing; the explicit addView below attaches it only when
    // asked.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogDoubleGameCommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogDoubleGameCommonBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing child view.
    missingId: {
      id = DranoLorApiConstants.firstTextId;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches, which is what each check tests.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as container, so this cast, like the one in the
      // return, throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.guidelineTopId;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateLayoutId;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countDownViewId;
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.guidelineBottomId;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fourthTextId;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateTextId;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fifthTextId;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the order of the checks decides which id
      // is reported when several views are missing.
      return new PublicLiveDialogDoubleGameCommonBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, container, guidelineTop, stateLayout, countDownView, guidelineBottom,
          fourthText, stateText, fifthText);
    }
    // Example: if thirdText is absent, the block is left with id equal to thirdTextId, and the
    // message carries that id's full resource name; an id unknown to the resources makes
    // getResourceName throw its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

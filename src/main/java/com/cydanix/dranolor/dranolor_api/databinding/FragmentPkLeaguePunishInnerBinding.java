/*
 * Binds a layout with a StateLinearLayout and six text views to typed final fields. inflate builds
 * the tree from a layout resource and passes the root to bind. bind checks the seven children in a
 * fixed order, stateLayout first, and returns a binding only when all are present. Otherwise it
 * throws with the resource name of the first absent id, and the fields then keep pointing at the
 * tree they were built from.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentPkLeaguePunishInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Only assigns the fields. The six TextView parameters are told apart by position alone, so bind
   * must pass them in this exact order.
   */
  public FragmentPkLeaguePunishInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLinearLayout stateLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkLeaguePunishInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that when asked. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentPkLeaguePunishInnerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkLeaguePunishInnerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the throw. Example: with stateLayout
    // and the first three labels present but the fourth missing, id holds punishFourthTextId on
    // exit.
    missingId: {
      id = DranoLorApiConstants.punishStateLayoutId;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishFourthTextId;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishFifthTextId;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.punishSixthTextId;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The layout root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentPkLeaguePunishInnerBinding((ConstraintLayout) rootView, stateLayout,
          firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // Resolves the failing id to its resource name using rootView's resources, so the error names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

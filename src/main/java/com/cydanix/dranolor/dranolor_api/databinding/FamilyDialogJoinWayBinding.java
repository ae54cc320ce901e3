/*
 * Binds the join-way dialog layout, whose root is a StateLinearLayout, to typed references for a
 * join button, a title and a description. inflate builds the tree and calls bind. bind looks these
 * up in that order, throws on the first one that is absent, and otherwise builds the binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FamilyDialogJoinWayBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout root;

  @NonNull
  public final StateButton joinButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public FamilyDialogJoinWayBinding(@NonNull StateLinearLayout root,
      @NonNull StateButton joinButton, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.joinButton = joinButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below when asked.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogJoinWayLayout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return FamilyDialogJoinWayBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogJoinWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below name the view that was not
      // found.
      id = DranoLorApiConstants.joinButtonId;
      StateButton joinButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.joinTitleTextId;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.descriptionTextId;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast comes last here, so a root of another type throws ClassCastException only
      // after all three children were found.
      return new FamilyDialogJoinWayBinding((StateLinearLayout) rootView, joinButton, titleText,
          descriptionText);
    }
    // The NullPointerException carries the resource name of the first missing id, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

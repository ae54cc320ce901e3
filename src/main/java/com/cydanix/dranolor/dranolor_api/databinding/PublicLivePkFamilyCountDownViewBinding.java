/*
 * Binds a countdown layout rooted in a ConstraintLayout to two TextViews and a StateTextView.
 * inflate builds the tree without attaching it, adds it to the parent if asked, and passes it to
 * bind. bind resolves the three children by id in order and throws NullPointerException naming the
 * first id it cannot find.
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
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLivePkFamilyCountDownViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final StateTextView stateText;

  /**
   * bind passes firstText and secondText by position. Both are TextViews, so swapping them at
   * either end would compile yet put each text in the other view.
   */
  public PublicLivePkFamilyCountDownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull StateTextView stateText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePkFamilyCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Adding to it happens separately, so the
    // inflated root itself reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(DranoLorApiConstants.public_live_pk_family_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLivePkFamilyCountDownViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, if only stateText is missing,
    // id equals pkCountDownStateText when control reaches the throw.
    missingId: {
      id = DranolorApiResourceIds.pkCountDownFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.pkCountDownSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.pkCountDownStateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found.
      return new PublicLivePkFamilyCountDownViewBinding((ConstraintLayout) rootView, firstText,
          secondText, stateText);
    }
    // getResourceName converts the id captured at the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

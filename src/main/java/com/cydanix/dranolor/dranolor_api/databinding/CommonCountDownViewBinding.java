/*
 * Holds typed references for the common_count_down_view layout: a StateRelativeLayout root and one
 * required TextView. inflate creates the tree without attaching it, optionally adds it to parent,
 * and hands it to bind, which throws NullPointerException naming the id if the text view is absent
 * and casts the root to StateRelativeLayout.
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
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class CommonCountDownViewBinding implements ViewBinding {
  @NonNull
  public final StateRelativeLayout root;

  @NonNull
  public final TextView countDownText;

  public CommonCountDownViewBinding(@NonNull StateRelativeLayout root,
      @NonNull TextView countDownText) {
    this.root = root;
    this.countDownText = countDownText;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return root;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CommonCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.common_count_down_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CommonCountDownViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // With only one required view, the throw below is reached solely when the countDownText lookup
    // misses and breaks out of this block.
    missingId: {
      id = DranoLorApiConstants.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      return new CommonCountDownViewBinding((StateRelativeLayout) rootView, countDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the count-down layout, a FrameLayout root holding one required TextView for the time.
 * inflate() creates the tree and passes its root to bind(), which finds the text view by
 * countDownTextId or throws a NullPointerException naming that resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveCountDownViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeText;

  public PublicLiveCountDownViewBinding(@NonNull FrameLayout rootView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root, which the FrameLayout cast in
    // bind() relies on; parent only supplies layout params.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCountDownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DranoLorApiConstants.countDownTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here.
      return new PublicLiveCountDownViewBinding((FrameLayout) rootView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

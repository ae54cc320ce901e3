/*
 * Binds the receive confession card dialog layout to three required images plus two optional
 * views. bind fails with a NullPointerException naming the first image id it cannot find. Once all
 * three images are found, it builds the instance and then fills the optional fields by plain
 * lookup, leaving each one null when the layout lacks it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogReceiveConfessionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View closeView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View confessionView;

  /**
   * Sets only the three required images; the two optional fields stay null until bind assigns them
   * after construction.
   */
  public DialogReceiveConfessionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveConfessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.dialog_receive_confession_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveConfessionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DranoLorApiConstants.confession_card_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // imageTwo is found through a recruit-named id that other bindings also use, so changing
      // that constant affects those layouts too.
      id = DranoLorApiConstants.confession_recruit_image;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.confession_card_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      DialogReceiveConfessionCardBinding binding = new DialogReceiveConfessionCardBinding((ConstraintLayout) rootView, imageOne,
          imageTwo, imageThree);
      // Unlike findChildViewById, findViewById also checks rootView itself and returns null rather
      // than throwing, which makes these lookups optional. These two ids come from the generated R
      // class, not the constants used for the required views.
      binding.closeView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeView);
      binding.confessionView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.confessionView);
      return binding;
    }
    // Only the required image lookups can lead here; an absent optional view never causes this
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

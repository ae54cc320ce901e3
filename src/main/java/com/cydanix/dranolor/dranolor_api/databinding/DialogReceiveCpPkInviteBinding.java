/*
 * Binds the receive CP PK invite dialog layout to three required images and one required text.
 * inflate creates the tree, attaches it to the parent only on request, and passes the root to
 * bind. bind returns a full instance or throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogReceiveCpPkInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textOne;

  /**
   * The constructor trusts its arguments; only bind verifies that each view was found.
   */
  public DialogReceiveCpPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull TextView textOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCpPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only for layout parameters, and the inflated root
    // is what comes back.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_receive_cp_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCpPkInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DranoLorApiConstants.cp_pk_invite_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // imageTwo uses the same id constant that the recruit extra times binding uses for its first
      // image, so both layouts must keep a view under that id.
      id = DranoLorApiConstants.cp_pk_recruit_image;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cp_pk_invite_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // The text is checked last, so it is reported only when all three images were found.
      id = DranoLorApiConstants.cp_pk_invite_text;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new DialogReceiveCpPkInviteBinding((ConstraintLayout) rootView, imageOne, imageTwo,
          imageThree, textOne);
    }
    // The failure message is built from the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PK audience-invite dialog layout, exposing one icon image and four texts under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which looks up the five
 * children in order and throws at the first one it cannot find, so all fields are set once a
 * binding exists.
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

public final class DialogPkInviteAudienceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public DialogPkInviteAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets layout parameters for parent's type without being
    // added; attaching happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_pk_invite_audience, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteAudienceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the ID just tried, so a missing second text, for
    // instance, is reported before the third and fourth are looked up.
    missingId: {
      // The icon uses the shared imageViewId constant; the four texts use constants specific to
      // this invite layout.
      id = DranoLorApiConstants.imageViewId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.inviteFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.inviteSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.inviteThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.inviteFourthTextId;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new DialogPkInviteAudienceBinding((ConstraintLayout) rootView, iconImage, firstText,
          secondText, thirdText, fourthText);
    }
    // The unresolved ID is turned into its package:type/name resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

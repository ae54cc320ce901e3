/*
 * Binds the new fleet recruit dialog card. bind finds five required children in order: avatar,
 * badge, cover, card container and name. It throws a NullPointerException naming the first one
 * missing, then fetches contentLayout as an optional plain View. inflate creates the layout,
 * optionally attaches it, then calls bind. getRoot returns the ConstraintLayout root cast inside
 * bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogPublicLiveNewFleetRecruitBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View contentLayout;

  /**
   * The parameter order differs from the field order: coverImage comes before cardLayout, so
   * positional callers must follow this signature, not the field list.
   */
  public DialogPublicLiveNewFleetRecruitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ShapeableImageView coverImage, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
  }

  @NonNull
  public static DialogPublicLiveNewFleetRecruitBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set
    int id;
    missingId: {
      id = DranoLorApiConstants.avatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // badgeImage is taken from the view whose id is imageView; no badge-named id is read, so
      // renaming that view's id in the layout makes this lookup fail.
      id = DranoLorApiConstants.imageView;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.coverImage;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cardLayout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a wrong
      // root type is reported only when all five children exist.
      DialogPublicLiveNewFleetRecruitBinding binding = new DialogPublicLiveNewFleetRecruitBinding((ConstraintLayout) rootView, avatarImage,
          badgeImage, coverImage, cardLayout, nameText);
      // contentLayout is typed as View, so a view of any class with that id binds here without a
      // cast; it is null when the id is absent.
      binding.contentLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.contentLayout);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveNewFleetRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_public_live_new_fleet_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

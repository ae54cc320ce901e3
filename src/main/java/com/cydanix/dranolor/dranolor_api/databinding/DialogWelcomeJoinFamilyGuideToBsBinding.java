/*
 * Binds a guide dialog layout with a ConstraintLayout root. bind requires backgroundImage,
 * closeIcon and guideImage in that order, and throws naming the first one missing. Once all three
 * exist, it builds the holder and then fills secondImage and thirdImage by plain findViewById,
 * which leaves them null rather than failing. inflate creates the tree and hands it to bind.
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

public final class DialogWelcomeJoinFamilyGuideToBsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView guideImage;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView secondImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView thirdImage;

  /**
   * Leaves secondImage and thirdImage unset, so a holder built here directly has them null until a
   * caller assigns them.
   */
  public DialogWelcomeJoinFamilyGuideToBsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView closeIcon,
            @NonNull ImageView guideImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeIcon = closeIcon;
        this.guideImage = guideImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWelcomeJoinFamilyGuideToBsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here; attaching is a separate step.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_welcome_join_family_guide_to_bs, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWelcomeJoinFamilyGuideToBsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is overwritten before each lookup. If backgroundImage and closeIcon are found but
        // guideImage is not, the break leaves id at guideImage's value.
        missingId: {
            id = DranoLorApiConstants.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.guideImage;
            ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
            if (guideImage == null) {
                break missingId;
            }

            // The root cast happens only after the three required lookups succeed.
            DialogWelcomeJoinFamilyGuideToBsBinding binding = new DialogWelcomeJoinFamilyGuideToBsBinding((ConstraintLayout) rootView,
                    backgroundImage, closeIcon, guideImage);
      // These two use R.id ids rather than DranoLorApiConstants and skip the missing-view check.
      // findViewById also matches rootView itself, unlike findChildViewById.
      binding.secondImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondImage);
      binding.thirdImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdImage);
      return binding;
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

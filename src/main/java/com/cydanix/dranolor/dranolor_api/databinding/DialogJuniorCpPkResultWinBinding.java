/*
 * Binds the junior CP PK win result dialog, a ConstraintLayout root with two required images.
 * inflate builds the layout from DranolorApiResourceIds.dialog_junior_cp_pk_result_win, and bind
 * finds the images by id, constructing the binding only if both exist.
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

public final class DialogJuniorCpPkResultWinBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root and both images unchecked; bind is the path that ensures they exist.
     */
    public DialogJuniorCpPkResultWinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public static DialogJuniorCpPkResultWinBinding bind(@NonNull View rootView) {
        // The first image shares pk_result_image with the win3 binding. Searching stops here if it
        // is absent, so a layout missing both images reports this id.
        int id = DranoLorApiConstants.pk_result_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = DranoLorApiConstants.pk_result_second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                // The root must be a ConstraintLayout, unlike the LinearLayout root of the win3
                // dialog.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                return new DialogJuniorCpPkResultWinBinding(rootLayout, firstImage, secondImage);
            }
        }
        // Example: a layout with pk_result_image but no pk_result_second_image leaves id at the
        // second constant, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogJuniorCpPkResultWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_junior_cp_pk_result_win;
        // Attach is false so the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;
}

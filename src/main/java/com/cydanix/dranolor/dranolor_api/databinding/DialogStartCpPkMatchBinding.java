/*
 * Binds the views of one dialog layout that has a ConstraintLayout root and four required
 * children. inflate builds the tree and passes it to bind. bind checks backgroundImage,
 * avatarImage, startButtonImage and tipText in that order and throws, naming the first one absent.
 * Only when all four exist does it cast the root and construct the holder.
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

public final class DialogStartCpPkMatchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView startButtonImage;

    @NonNull
    public final TextView tipText;

    /**
     * Stores views already resolved by bind; no lookups or null checks happen here.
     */
    public DialogStartCpPkMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView avatarImage,
            @NonNull ImageView startButtonImage, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.startButtonImage = startButtonImage;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartCpPkMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can create matching layout params; attaching is
        // handled by the next step.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_start_cp_pk_match, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartCpPkMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step overwrites id before its lookup. If startButtonImage is missing, id still
        // holds that id at the break, with backgroundImage and avatarImage already found.
        missingId: {
            id = DranoLorApiConstants.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.startButtonImage;
            ImageView startButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (startButtonImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, and only
            // after all four lookups have passed.
            return new DialogStartCpPkMatchBinding((ConstraintLayout) rootView, backgroundImage,
                    avatarImage, startButtonImage, tipText);
        }
        // getResourceName converts the failing id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

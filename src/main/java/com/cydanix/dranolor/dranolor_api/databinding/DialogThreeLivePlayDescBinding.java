/*
 * Binds a two-child dialog layout. inflate creates the tree, and bind requires closeIcon and then
 * descText under a ConstraintLayout root, throwing NullPointerException with the resource name of
 * whichever is missing first.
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

public final class DialogThreeLivePlayDescBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView descText;

    /**
     * Expects both children already resolved; bind is the only shown caller.
     */
    public DialogThreeLivePlayDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull TextView descText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogThreeLivePlayDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is attached separately, if at all.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_three_live_play_desc, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogThreeLivePlayDescBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If both views are absent, only closeIcon is reported, because the first break leaves id
        // at closeIcon's value.
        missingId: {
            id = DranoLorApiConstants.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed.
            return new DialogThreeLivePlayDescBinding((ConstraintLayout) rootView, closeIcon,
                    descText);
        }
        // The resource name of the failing id goes into the message of the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

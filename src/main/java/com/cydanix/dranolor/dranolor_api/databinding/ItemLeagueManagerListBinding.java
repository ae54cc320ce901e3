/*
 * Binds a manager row with an icon, two text lines and two StateTextView buttons. bind looks up
 * five children in a fixed order and throws an exception naming the first one absent. It casts the
 * root to ConstraintLayout only when it builds the holder. All fields are final and are set once
 * by the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemLeagueManagerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the avatar_image id, the same id that the family-member row binding uses for its
     * avatar.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView leftButton;

    @NonNull
    public final StateTextView rightButton;

    public ItemLeagueManagerListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull StateTextView leftButton,
            @NonNull StateTextView rightButton) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLeagueManagerListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always holds the id that was tried last. For
        // example, if the title and subtitle are found but manager_left_button is missing, the
        // throw reports manager_left_button and manager_right_button is never looked up.
        int id = DranoLorApiConstants.avatar_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = DranoLorApiConstants.manager_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = DranoLorApiConstants.manager_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = DranoLorApiConstants.manager_left_button;
                    StateTextView leftButton = ViewBindings.findChildViewById(rootView, id);
                    if (leftButton != null) {
                        id = DranoLorApiConstants.manager_right_button;
                        StateTextView rightButton = ViewBindings.findChildViewById(rootView, id);
                        if (rightButton != null) {
                            // The cast is deferred until every child is found. If a child is
                            // missing, the missing-view error wins over a wrong root type;
                            // otherwise a non-ConstraintLayout root throws ClassCastException
                            // here.
                            return new ItemLeagueManagerListBinding((ConstraintLayout) rootView, iconImage, titleText,
                                    subtitleText, leftButton, rightButton);
                        }
                    }
                }
            }
        }
        // Runs only if one of the five lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

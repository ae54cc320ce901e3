/*
 * Binds a guest row to its avatar, status icon and name views. bind looks up the three children in
 * that order and throws an exception naming the first missing one. It casts the root to
 * ConstraintLayout only when it builds the holder. Unlike the other row bindings, it keeps no
 * separate content layout field.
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

public final class ItemLayoutMaleGuestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    public ItemLayoutMaleGuestBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView avatarImage,
            @NonNull ImageView statusIcon,
            @NonNull TextView nameText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLayoutMaleGuestBinding bind(@NonNull View rootView) {
        // Nothing is cast up front, so a missing guest_avatar is reported even when rootView is
        // not a ConstraintLayout.
        int id = DranoLorApiConstants.guest_avatar;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = DranoLorApiConstants.guest_status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                id = DranoLorApiConstants.guest_name;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // The cast runs only after all three children are found. A wrong root type
                    // with every child present therefore throws ClassCastException here.
                    return new ItemLayoutMaleGuestBinding((ConstraintLayout) rootView, avatarImage, statusIcon,
                            nameText);
                }
            }
        }
        // The exception names the first missing child, taken from the id left by the chain above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

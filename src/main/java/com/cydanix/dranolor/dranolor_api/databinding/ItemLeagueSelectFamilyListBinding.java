/*
 * Binds a selectable family row whose root is a StateConstraintLayout to typed avatar, icon and
 * text fields. bind looks up four children in a fixed order and casts the root partway through. It
 * throws an exception naming the first missing child, or builds the holder with the root in two
 * slots.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemLeagueSelectFamilyListBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the one cast root into both constructor
     * slots.
     */
    @NonNull
    public final StateConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StateConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    public ItemLeagueSelectFamilyListBinding(
            @NonNull StateConstraintLayout root,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView iconImage,
            @NonNull StateConstraintLayout contentLayout,
            @NonNull TextView nameText,
            @NonNull TextView descriptionText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLeagueSelectFamilyListBinding bind(@NonNull View rootView) {
        // id tracks each lookup so the throw names the view that failed. For example, a missing
        // family_name leaves id at family_name, and family_description is never tried.
        int id = DranoLorApiConstants.family_avatar;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = DranoLorApiConstants.family_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // The cast sits between the lookups. A missing family_avatar or family_icon is
                // reported before the root type is checked, while a missing name or description is
                // reported only after the cast has succeeded.
                StateConstraintLayout contentLayout = (StateConstraintLayout) rootView;
                id = DranoLorApiConstants.family_name;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = DranoLorApiConstants.family_description;
                    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        // contentLayout is passed twice, as the root and as the content layout.
                        return new ItemLeagueSelectFamilyListBinding(contentLayout, avatarImage, iconImage,
                                contentLayout, nameText, descriptionText);
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; the message carries that view's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

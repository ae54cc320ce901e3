/*
 * Turns an already-inflated family-room row into a holder of eleven typed child views, and can
 * also inflate that row itself. inflate builds the view from the item_family_room_list_tt layout,
 * optionally adds it to a parent, and passes it to bind. bind casts the root, then looks up ten
 * required children one after another. The first missing one stops the chain with an exception
 * naming its resource. The holder's fields are final and are set once, by the constructor.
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
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyRoomListTtBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the cast rootView for both parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView crownIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final StateTextView actionText;

    /**
     * Filled from the shared title_text id.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Kept as a plain View, so any view type carrying room_divider is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Assigns each view without checks; bind is the path that confirms every one was found before
     * calling this.
     */
    public ItemFamilyRoomListTtBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView statusIcon,
            @NonNull ImageView badgeIcon,
            @NonNull ImageView crownIcon,
            @NonNull ImageView vipIcon,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout actionLayout,
            @NonNull StateTextView actionText,
            @NonNull TextView titleText,
            @NonNull View divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.badgeIcon = badgeIcon;
        this.crownIcon = crownIcon;
        this.vipIcon = vipIcon;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFamilyRoomListTtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the row itself. With true it
        // would return parent, and bind would then try to cast and search the parent instead of
        // the row.
        View root = inflater.inflate(DranolorApiResourceIds.item_family_room_list_tt, parent, false);
        // The row is added here by hand so the returned root is still the row. parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any of the ten required ids.
        return bind(root);
    }

    @NonNull
    public static ItemFamilyRoomListTtBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a wrong root type fails with ClassCastException
        // before a missing child is reported.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always holds the id of the most recent lookup. For example, if the first four views
        // are found but room_vip_icon is missing, id holds room_vip_icon when control falls
        // through to the throw.
        int id = DranoLorApiConstants.room_avatar;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = DranoLorApiConstants.room_status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                id = DranoLorApiConstants.room_badge_icon;
                ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                if (badgeIcon != null) {
                    id = DranoLorApiConstants.room_crown_icon;
                    ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
                    if (crownIcon != null) {
                        id = DranoLorApiConstants.room_vip_icon;
                        ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
                        if (vipIcon != null) {
                            id = DranoLorApiConstants.room_info_layout;
                            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                            if (infoLayout != null) {
                                id = DranoLorApiConstants.room_action_layout;
                                ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                if (actionLayout != null) {
                                    id = DranoLorApiConstants.room_action_text;
                                    StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        id = DranoLorApiConstants.title_text;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = DranoLorApiConstants.room_divider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                // Reached only after all ten lookups succeed;
                                                // rootView fills both the root and contentLayout
                                                // slots.
                                                return new ItemFamilyRoomListTtBinding(contentLayout, contentLayout,
                                                        avatarImage, statusIcon, badgeIcon, crownIcon, vipIcon,
                                                        infoLayout, actionLayout, actionText, titleText, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the first missing view, from the id left by the
        // chain above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds an own-room background item: a LinearLayout holding an avatar, a text and a divider.
 * inflate builds it from item_public_live_own_room_background and passes it to bind. bind checks
 * the three children in order and throws naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class ItemPublicLiveOwnRoomBackgroundBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * dividerView is typed as plain View, so its lookup needs no cast and any view class at
     * own_room_background_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The parameter order is root, avatar, text, divider, matching the lookups in bind rather than
     * the field order.
     */
    public ItemPublicLiveOwnRoomBackgroundBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatarImage, @NonNull TextView firstText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemPublicLiveOwnRoomBackgroundBinding bind(@NonNull View rootView) {
        int i = DranoLorApiConstants.own_room_background_avatar;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatarImage != null) {
            i = DranoLorApiConstants.own_room_background_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (firstText != null) {
                i = DranoLorApiConstants.own_room_background_divider;
                View dividerView = ViewBindings.findChildViewById(rootView, i);
                if (dividerView != null) {
                    // rootView is cast to LinearLayout only here, after all three children were
                    // found.
                    return new ItemPublicLiveOwnRoomBackgroundBinding((LinearLayout) rootView, avatarImage, firstText, dividerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPublicLiveOwnRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that bind gets the item root; when
        // attachToParent is true, the item is then added as parent's last child.
        View root = inflater.inflate(DranolorApiResourceIds.item_public_live_own_room_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

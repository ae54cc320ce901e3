/*
 * Binds the item_party_room_list_tt layout: a ConstraintLayout root with left and right
 * sub-layouts, a cover image, room icons, status and name texts and a divider. inflate creates the
 * tree detached from parent, adds it only when attachToParent is true and passes the root to bind.
 * bind resolves each required child in turn and returns a binding only if all eleven lookups
 * succeed. The first null lookup ends the chain and throws a NullPointerException naming that ID.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ItemPartyRoomListTtBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * bind fills this from the child with ID info_text.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as a plain View, so bind applies no cast and accepts any kind of view under
     * room_divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView onlineImage;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView tagImage;

    /**
     * When built by bind this is the same object as contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StateTextView statusText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Parameter order differs from field declaration order, so callers must pass views in this
     * signature's order, not the order the fields are listed.
     */
    public ItemPartyRoomListTtBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView coverImage, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ImageView tagImage, @NonNull ImageView onlineImage, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull StateTextView statusText, @NonNull TextView nameText, @NonNull TextView countText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.tagImage = tagImage;
        this.onlineImage = onlineImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.statusText = statusText;
        this.nameText = nameText;
        this.countText = countText;
        this.divider = divider;
    }

    @NonNull
    public static ItemPartyRoomListTtBinding bind(@NonNull View rootView) {
        // The root itself is cast to ConstraintLayout and passed as both rootLayout and
        // contentLayout. A root of any other type throws ClassCastException here, before any
        // lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // i tracks the ID of the current lookup so the throw below can name the one that failed.
        // For example, if online_image is absent, the nest exits with i equal to R.id.online_image
        // and the earlier IDs are not reported.
        int i = R.id.cover_image;
        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (coverImage != null) {
            i = R.id.room_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconImage != null) {
                i = R.id.room_badge_image;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (badgeImage != null) {
                    i = R.id.room_tag_image;
                    ImageView tagImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (tagImage != null) {
                        i = R.id.online_image;
                        ImageView onlineImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (onlineImage != null) {
                            i = R.id.left_layout;
                            ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (leftLayout != null) {
                                i = R.id.right_layout;
                                ConstraintLayout rightLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if (rightLayout != null) {
                                    i = R.id.room_status_text;
                                    StateTextView statusText = (StateTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (statusText != null) {
                                        i = R.id.room_name_text;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (nameText != null) {
                                            i = R.id.info_text;
                                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (countText != null) {
                                                i = R.id.room_divider;
                                                // No cast is needed here because the field is
                                                // declared as View.
                                                View divider = ViewBindings.findChildViewById(rootView, i);
                                                if (divider != null) {
                                                    return new ItemPartyRoomListTtBinding(contentLayout, contentLayout, coverImage, iconImage, badgeImage, tagImage, onlineImage, leftLayout, rightLayout, statusText, nameText, countText, divider);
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
        }
        // Reached only when a lookup returns null. i then holds that lookup's ID, which
        // getResourceName turns into its full name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so parent only lends layout parameters, then adds the view
     * manually when attachToParent is true. parent must be non-null in that case, since addView is
     * called on it.
     */
    @NonNull
    public static ItemPartyRoomListTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_party_room_list_tt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout, the same object stored as contentLayout.
        return this.rootLayout;
    }
}

/*
 * Binds an already inflated list-item view whose root is a ConstraintLayout, and exposes 14
 * required child views as final fields. bind finds each child by id in a fixed order, and fails
 * fast on the first one that is absent. When all are present, it passes them to the constructor.
 * Callers hand bind a view tree inflated elsewhere, and the resulting object keeps only these
 * references with no other state.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateButton;

/**
 * All fields are final and set once, so the references never change after bind returns.
 */
public final class ItemFamilyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView crownIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    /**
     * Only assigns the given views. bind performs the presence checks, and direct callers of this
     * constructor are responsible for passing real views.
     */
    public ItemFamilyListBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton actionButton,
            @NonNull ShapeableImageView avatarImage, @NonNull ImageView crownIcon, @NonNull ImageView badgeIcon,
            @NonNull ImageView rankIcon, @NonNull ImageView levelIcon, @NonNull FrameLayout avatarFrame,
            @NonNull LinearLayout tagLayout, @NonNull ConstraintLayout itemLayout, @NonNull TextView nameText,
            @NonNull TextView idText, @NonNull TextView subtitleText, @NonNull TextView statusText,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.crownIcon = crownIcon;
        this.badgeIcon = badgeIcon;
        this.rankIcon = rankIcon;
        this.levelIcon = levelIcon;
        this.avatarFrame = avatarFrame;
        this.tagLayout = tagLayout;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.countText = countText;
    }

    /**
     * Gives generic ViewBinding users the root ConstraintLayout received by the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its id in id and then breaks out of missingId when nothing is
     * found. So after a break, id identifies the first missing view in this order, starting with
     * the action button and ending with the count text. A child whose class does not match its
     * declared local type fails with ClassCastException at that assignment.
     */
    @NonNull
    public static ItemFamilyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The action button is a StateButton from the project's UI kit; the lookup result is
            // cast to that class.
            id = R.id.family_list_action_button;
            StateButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.family_list_avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.family_list_crown_icon;
            ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
            if (crownIcon == null) {
                break missingId;
            }

            id = R.id.family_list_badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.family_list_rank_icon;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.family_list_level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.family_list_avatar_frame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.family_list_tag_layout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.family_list_item_layout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.family_list_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.family_list_id_text;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.family_list_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.family_list_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.family_list_count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root cast requires the passed view to be a ConstraintLayout. Any other root
            // raises ClassCastException even though every child was found.
            return new ItemFamilyListBinding((ConstraintLayout) rootView, actionButton,
                    avatarImage, crownIcon, badgeIcon, rankIcon, levelIcon, avatarFrame,
                    tagLayout, itemLayout, nameText, idText, subtitleText, statusText, countText);
        }
        // Runs only after a break. For example, if family_list_tag_layout is the first absent id,
        // the lookups before it succeed and the later ones never run. The message then names that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

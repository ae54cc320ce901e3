/*
 * Binds the views of one recommended-room list item that shows a cover and six small images to
 * typed final fields. inflate creates the view from the layout and hands it to bind, which can
 * also be used on an existing root view. bind finds each child by ID in a fixed order and
 * constructs the binding only when all of them exist. If one is absent, it throws with that
 * child's resource name. The root is held twice, as rootView and contentLayout.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * 直播间车队列表项视图绑定类。
 */
public final class ItemRecomRoomListFleetBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same instance as contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the cast root view in bind, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * firstImage through sixthImage map in order to image_1 through image_6, so a reorder of those
     * IDs changes which field shows which picture.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FrameLayout badgeLayout;

    /**
     * Filled from the view with ID info_layout, not an ID matching the field name.
     */
    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final StateTextView statusText;

    /**
     * The parameter order differs from the field order: rightLayout comes before badgeLayout, and
     * statusText before nameText. New calls must follow the parameter list.
     */
    public ItemRecomRoomListFleetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView coverImage, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull FrameLayout badgeLayout, @NonNull StateTextView statusText, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull StateTextView actionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeLayout = badgeLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root, the same object as contentLayout.
        return rootView;
    }

    /**
     * Inflates the fleet item layout and binds it. The view is attached to parent only if
     * attachToParent is true.
     */
    @NonNull
    public static ItemRecomRoomListFleetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent to create layout params, but
        // adding the view is left to the check below.
        View root = inflater.inflate(R.layout.item_recom_room_list_fleet, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecomRoomListFleetBinding bind(@NonNull View rootView) {
        // The cast comes first. A root of another type throws ClassCastException before any child
        // lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id is overwritten before each lookup, so when a check fails it holds that lookup's ID.
        // For example, if image_1 to image_3 exist but image_4 does not, the message names
        // image_4.
        int id = R.id.cover_image;
        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.image_1;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.image_2;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.image_3;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = R.id.image_4;
                        ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                        if (fourthImage != null) {
                            id = R.id.image_5;
                            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                            if (fifthImage != null) {
                                id = R.id.image_6;
                                ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
                                if (sixthImage != null) {
                                    id = R.id.left_layout;
                                    ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (leftLayout != null) {
                                        id = R.id.info_layout;
                                        // Looked up with info_layout and stored as rightLayout.
                                        ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (rightLayout != null) {
                                            id = R.id.badge_layout;
                                            FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (badgeLayout != null) {
                                                id = R.id.status_text;
                                                StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    id = R.id.name_text;
                                                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameText != null) {
                                                        id = R.id.subtitle_text;
                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (subtitleText != null) {
                                                            id = R.id.action_text;
                                                            StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                            if (actionText != null) {
                                                                // The root is passed both as rootView and as
                                                                // contentLayout.
                                                                return new ItemRecomRoomListFleetBinding((ConstraintLayout) rootView, contentLayout, coverImage, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, leftLayout, rightLayout, badgeLayout, statusText, nameText, subtitleText, actionText);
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
                }
            }
        }
        // Converts the ID left in id into its resource name. Only the first missing view in lookup
        // order appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

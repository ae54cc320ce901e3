/*
 * Binds the views of the item_fleet_room_new layout into one object of typed, non-null references,
 * so callers reach child views through fields instead of repeated ID lookups. inflate builds the
 * view tree from the layout without attaching it, adds it to the parent only when asked, then
 * hands the root to bind. bind looks up each required child in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first ID it could not find. getRoot returns the root ConstraintLayout, which bind also stores as
 * contentLayout.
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


/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemFleetRoomNewBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView cornerImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView divider;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextView nameText;

    /**
     * When built by bind this is the same object as contentLayout, since the root view is passed
     * for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView seatImage;

    @NonNull
    public final StateTextView statusText;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final StateTextView tagText;

    /**
     * bind fills this from the child with ID info_text, not from an ID that matches the field
     * name.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView svgImageOne;

    @NonNull
    public final ImageView stateLayout;

    @NonNull
    public final ImageView textOne;

    @NonNull
    public final TextView textTwo;

    public ItemFleetRoomNewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage, @NonNull ImageView frameImage, @NonNull ImageView iconImage, @NonNull ImageView cornerImage, @NonNull ImageView tagImage, @NonNull ImageView seatImage, @NonNull ImageView lockImage, @NonNull TextView nameText, @NonNull StateTextView statusText, @NonNull StateTextView tagText, @NonNull StateTextView actionText, @NonNull TextView descriptionText, @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView divider, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView svgImageOne, @NonNull ImageView stateLayout, @NonNull ImageView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.iconImage = iconImage;
        this.cornerImage = cornerImage;
        this.tagImage = tagImage;
        this.seatImage = seatImage;
        this.lockImage = lockImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.timeText = timeText;
        this.divider = divider;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.svgImageOne = svgImageOne;
        this.stateLayout = stateLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    /**
     * Each required child gets one nested null check, so the method leaves the nest at the first
     * missing view. The variable i always holds the ID of the lookup last tried, and the error
     * message reports that ID.
     */
    @NonNull
    public static ItemFleetRoomNewBinding bind(@NonNull View rootView) {
        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
        // before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int i = R.id.avatar_image;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatarImage != null) {
            i = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (badgeImage != null) {
                i = R.id.frame_image;
                ImageView frameImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (frameImage != null) {
                    i = R.id.icon_image;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconImage != null) {
                        i = R.id.corner_image;
                        ImageView cornerImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (cornerImage != null) {
                            i = R.id.tag_image;
                            ImageView tagImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (tagImage != null) {
                                i = R.id.seat_image;
                                ImageView seatImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (seatImage != null) {
                                    i = R.id.lock_image;
                                    ImageView lockImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (lockImage != null) {
                                        i = R.id.name_text;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (nameText != null) {
                                            i = R.id.status_text;
                                            StateTextView statusText = (StateTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (statusText != null) {
                                                i = R.id.tag_text;
                                                StateTextView tagText = (StateTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tagText != null) {
                                                    i = R.id.action_text;
                                                    StateTextView actionText = (StateTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (actionText != null) {
                                                        i = R.id.description_text;
                                                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (descriptionText != null) {
                                                            i = R.id.count_text;
                                                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (countText != null) {
                                                                i = R.id.info_text;
                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (timeText != null) {
                                                                    i = R.id.divider;
                                                                    // A null divider is not checked here. It is carried
                                                                    // into the loop below, whose condition then skips
                                                                    // all image lookups and leaves i at R.id.divider for
                                                                    // the error message.
                                                                    TextView divider = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    // images is filled by position from imageIds, so
                                                                    // indexes 0 to 6 land in imageOne, imageTwo,
                                                                    // imageThree, imageFour, svgImageOne, stateLayout
                                                                    // and textOne in the constructor call below.
                                                                    // Reordering one array without the other puts views
                                                                    // in the wrong fields. Every view found under these
                                                                    // IDs is cast to ImageView.
                                                                    ImageView[] images = new ImageView[7];
                                                                    int[] imageIds = {R.id.imageOne, R.id.imageTwo, R.id.imageThree, R.id.imageFour, R.id.svgImageOne, R.id.stateLayout, R.id.textOne};
                                                                    // divider doubles as a failure flag: once a lookup
                                                                    // returns null, divider is set to null and the loop
                                                                    // stops with i still holding that ID. Example: if
                                                                    // imageThree is missing, k runs 0, 1, 2 and sets
                                                                    // divider to null at k = 2, so the exception names
                                                                    // R.id.imageThree.
                                                                    for (int k = 0; divider != null && k < imageIds.length; k++) {
                                                                        i = imageIds[k];
                                                                        images[k] = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (images[k] == null) {
                                                                            divider = null;
                                                                        }
                                                                    }
                                                                    // i advances to textTwo only when all earlier
                                                                    // lookups succeeded, so on an earlier failure i
                                                                    // keeps the missing ID.
                                                                    if (divider != null) {
                                                                        i = R.id.textTwo;
                                                                    }
                                                                    // The textTwo lookup is skipped after any failure.
                                                                    // When it runs and returns null, i is already
                                                                    // R.id.textTwo and the error reports it.
                                                                    TextView textTwo = divider == null ? null : (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    // Both checks are needed: a non-null divider means
                                                                    // the divider and all seven images were found, and
                                                                    // textTwo covers the last lookup.
                                                                    if (divider != null && textTwo != null) {
                                                                        return new ItemFleetRoomNewBinding(rootLayout, rootLayout, avatarImage, badgeImage, frameImage, iconImage, cornerImage, tagImage, seatImage, lockImage, nameText, statusText, tagText, actionText, descriptionText, countText, timeText, divider, images[0], images[1], images[2], images[3], images[4], images[5], images[6], textTwo);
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
            }
        }
        // Reached on any failed lookup. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false, so parent, if given, only supplies layout parameters. The
     * method then adds the view to parent itself when attachToParent is true, and parent must be
     * non-null in that case because addView is called on it. Binding happens after attaching.
     */
    @NonNull
    public static ItemFleetRoomNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fleet_room_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the view bind received, already cast to ConstraintLayout.
        return this.rootLayout;
    }
}

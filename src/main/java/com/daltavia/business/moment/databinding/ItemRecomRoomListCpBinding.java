/*
 * Binds the views of one recommended-room list item layout to typed final fields, so callers reach
 * them without repeated lookups. An instance is created either by inflate, which inflates the
 * layout and then delegates to bind, or by bind on a root view that already exists. bind looks up
 * each required child by resource ID in a fixed order. It builds the object only when every lookup
 * succeeds; otherwise it throws with the name of the first ID it could not find. After
 * construction the fields never change.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * 直播间 CP 列表项视图绑定类。
 */
public final class ItemRecomRoomListCpBinding implements ViewBinding {
    /**
     * The same object as rootLayout, because bind casts the root view and passes it for both
     * parameters. Changing one changes the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout badgeLayout;

    @NonNull
    public final StateTextView statusText;

    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * Filled from the view with ID image_5, not from an ID named after the field.
     */
    @NonNull
    public final ImageView firstImage;

    /**
     * Filled from the view with ID image_6.
     */
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final View divider;

    /**
     * Holds the root view and is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order; footerLayout is the seventh argument and
     * badgeLayout the ninth. Any new call must follow this parameter order, not the field order.
     */
    public ItemRecomRoomListCpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView coverImage, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull LinearLayout tagsLayout, @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout infoLayout, @NonNull FrameLayout badgeLayout, @NonNull StateTextView statusText, @NonNull TextView titleText, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull StateTextView actionText, @NonNull View divider) {
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.tagsLayout = tagsLayout;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.badgeLayout = badgeLayout;
        this.statusText = statusText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance that contentLayout holds.
        return rootLayout;
    }

    /**
     * Inflates the item layout and binds it in one step. The returned binding's root is attached
     * to parent only when attachToParent is true.
     */
    @NonNull
    public static ItemRecomRoomListCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view to it. The attach decision is left to the flag below.
        View root = inflater.inflate(R.layout.item_recom_room_list_cp, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a parent, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing child still throws even though the
        // view may already be in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemRecomRoomListCpBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root that is not a ConstraintLayout fails here with
        // ClassCastException rather than the missing-view exception.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always holds the ID being looked up, so after a failed check it names the missing
        // view. For example, if cover_image is found but image_5 is not, id still equals image_5
        // when control reaches the throw.
        int id = R.id.cover_image;
        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.image_5;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.image_6;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.tags_layout;
                    LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tagsLayout != null) {
                        id = R.id.footer_layout;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            id = R.id.info_layout;
                            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                            if (infoLayout != null) {
                                id = R.id.badge_layout;
                                FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                                if (badgeLayout != null) {
                                    id = R.id.status_text;
                                    StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.title_text;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.name_text;
                                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                            if (nameText != null) {
                                                id = R.id.subtitle_text;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = R.id.action_text;
                                                    StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionText != null) {
                                                        id = R.id.divider;
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            // rootView is passed twice, once as the root and
                                                            // once as contentLayout, because both fields
                                                            // describe the same view.
                                                            return new ItemRecomRoomListCpBinding((ConstraintLayout) rootView, contentLayout, coverImage, firstImage, secondImage, tagsLayout, footerLayout, infoLayout, badgeLayout, statusText, titleText, nameText, subtitleText, actionText, divider);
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
        // Turns the ID left in id into its full resource name for the message. Only the first
        // missing view is reported, because the nested checks stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps one inflated copy of the announcement float layout and keeps a direct reference to each of
 * its required child views, so callers avoid repeated lookups. inflate builds the view tree and
 * hands its root to bind. bind resolves every child by ID and fails fast, naming the first missing
 * one. The constructor only stores what bind found. The root ConstraintLayout is exposed twice, as
 * rootView and as containerLayout, and both fields hold the same object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class PublicLiveOfficalAnnounceFloatViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance as containerLayout, because bind passes one
     * cast root into both constructor slots.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Identical to rootView, so changes made through either field act on one view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    /**
     * Stores the views as given without checking them; only bind confirms that each one was
     * actually found in the layout.
     */
    public PublicLiveOfficalAnnounceFloatViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame, @NonNull ConstraintLayout containerLayout,
            @NonNull UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.containerLayout = containerLayout;
        this.marqueeView = marqueeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveOfficalAnnounceFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from the parent without attaching. The root returned here is therefore always the
        // layout's own root, which is what bind expects.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_offical_announce_float_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveOfficalAnnounceFloatViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching. A break out of this labeled block therefore
        // leaves id holding the first ID that could not be found, and the lookups after it are
        // skipped.
        missingId: {
            id = DranoLorApiIds.announce_content_layout;
            // findChildViewById searches below rootView and never matches rootView itself, which
            // is why the root is cast further down instead of looked up.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = DranoLorApiIds.announce_icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = DranoLorApiIds.announce_icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = DranoLorApiIds.announce_left_frame;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = DranoLorApiIds.announce_right_frame;
            FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            // The root is cast here, after five lookups have succeeded. If the layout's root is
            // not a ConstraintLayout, this throws ClassCastException, but only when those earlier
            // children all exist.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = DranoLorApiIds.announce_marquee_view;
            UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            // The same cast root fills both the rootView and the containerLayout parameters.
            return new PublicLiveOfficalAnnounceFloatViewBinding(containerLayout,
                    contentLayout, iconLeft, iconRight, leftFrame, rightFrame, containerLayout,
                    marqueeView);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, a missing
        // announce_icon_right produces a message that ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, not as an inflation error, so callers
        // that catch by type must catch this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

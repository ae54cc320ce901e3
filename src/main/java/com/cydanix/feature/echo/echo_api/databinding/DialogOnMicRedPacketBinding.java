/*
 * Wraps an inflated red-packet dialog view so callers reach its children through typed fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind. bind resolves
 * each child id in a fixed order and then either passes every view to the constructor or throws,
 * naming the first id it could not find. The constructor only stores references, so the binding
 * always shows the live state of those views.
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


/**
 * Holds the views of the R.layout.dialog_on_mic_red_packet layout. Every field is non-null once bind
 * returns, because bind throws rather than leave a view unset.
 */
public final class DialogOnMicRedPacketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countText;

    /**
     * Stores the given references as they are and does no lookup or check of its own, so a caller
     * that builds a binding directly must supply views from one layout.
     */
    public DialogOnMicRedPacketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage,
            @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView amountText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOnMicRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the inflated layout's own root as the
        // return value, since inflate with attachToRoot true returns the parent instead; a given
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_on_mic_red_packet, parent, false);
        // With attachToParent true, parent has to be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnMicRedPacketBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The labelled block lets any failed lookup break straight to the throw below while id
        // still holds the id that failed.
        missingId: {
            // contentLayout is the root view itself cast to ConstraintLayout, not a separate
            // child, so both fields hold the same object; a root of another type fails here with
            // ClassCastException before any child is looked up.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The badgeImage field is filled from the view whose id is bannerImage, so the layout
            // has to hold that id for bind to succeed.
            id = R.id.bannerImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.redPacketTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.redPacketSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.redPacketAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.redPacketCountText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new DialogOnMicRedPacketBinding((ConstraintLayout) rootView, contentLayout,
                    coverImage, iconImage, badgeImage, titleText, subtitleText, amountText,
                    countText);
        }
        // getResourceName turns the numeric id into its package:type/entry form; for example, a
        // missing redPacketCountText yields a name ending in id/redPacketCountText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

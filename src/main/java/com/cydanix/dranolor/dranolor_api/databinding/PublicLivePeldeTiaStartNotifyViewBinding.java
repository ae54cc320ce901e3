/*
 * Binds the start-notify layout, whose root is a FrameLayout holding an icon, a LinearLayout, a
 * ConstraintLayout and two texts. inflate creates the tree, and bind finds the five children in
 * order, throwing with the first missing ID's resource name. The root is stored twice, as rootView
 * and as frameLayout, so both fields refer to the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;

public final class PublicLivePeldeTiaStartNotifyViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Same object as rootView; bind casts the root once and passes it into both constructor slots.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views as given; bind is the only path here that checks they exist.
     */
    public PublicLivePeldeTiaStartNotifyViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaStartNotifyViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets its own root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_start_notify_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaStartNotifyViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves it holding the ID of the missing view.
        missingId: {
            id = DranoLorApiIds.start_notify_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = DranoLorApiIds.start_notify_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiIds.start_notify_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast between lookups. A root of the wrong type therefore throws
            // ClassCastException only after the first three children are found, and before the two
            // texts are checked.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = DranoLorApiIds.start_notify_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = DranoLorApiIds.start_notify_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // frameLayout is passed as both rootView and frameLayout.
            return new PublicLivePeldeTiaStartNotifyViewBinding(frameLayout, iconImage,
                    linearLayout, contentLayout, frameLayout, titleText, subtitleText);
        }
        // The numeric ID left by the failed step becomes a resource name, so the
        // NullPointerException message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

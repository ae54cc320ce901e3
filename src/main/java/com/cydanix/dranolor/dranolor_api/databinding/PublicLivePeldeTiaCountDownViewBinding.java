/*
 * Binds the count-down layout, whose root is a ConstraintLayout, to typed fields for its icon,
 * state layout, SVGA view and two texts. inflate creates the tree, and bind looks up the five
 * children in a fixed order, throwing with the resource name of the first missing ID. The
 * count_down_icon, count_down_state_layout and count_down_title_text IDs are also used by the
 * new-year binding, and count_down_svga and count_down_title_text by the falling count-down
 * binding. Changing one of those constants therefore affects more than this class.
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLivePeldeTiaCountDownViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views without validation; bind is the path that checks each one exists.
     */
    public PublicLivePeldeTiaCountDownViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull StateConstraintLayout stateLayout,
            @NonNull UiKitSVGAImageView svgaView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.stateLayout = stateLayout;
        this.svgaView = svgaView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout's own root rather
        // than parent; parent, when given, only supplies layout params.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_count_down_view, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaCountDownViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out here leaves it naming the view that
        // was missing.
        missingId: {
            id = DranoLorApiIds.count_down_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = DranoLorApiIds.count_down_state_layout;
            StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = DranoLorApiIds.count_down_svga;
            // This SVGA lookup is the one child the new-year variant does not have; that binding
            // has no matching step.
            UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = DranoLorApiIds.count_down_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = DranoLorApiIds.count_down_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed; a root of another type gives
            // ClassCastException.
            return new PublicLivePeldeTiaCountDownViewBinding((ConstraintLayout) rootView,
                    iconImage, stateLayout, svgaView, titleText, subtitleText);
        }
        // The failing numeric ID is converted into its resource name so that the exception message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

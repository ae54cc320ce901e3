/*
 * Binds the new-year count-down layout to fields for its ConstraintLayout root, icon, state layout
 * and two texts. The flow matches the other bindings: inflate builds the tree, and bind finds the
 * children in order, stopping at the first missing ID and reporting its resource name. It has no
 * SVGA view, and its subtitle uses a different ID from the plain count-down binding, so one layout
 * cannot be bound by both classes.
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
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLivePeldeTiaCountDownViewNewYearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Keeps the references as given; only bind checks that they came from the layout.
     */
    public PublicLivePeldeTiaCountDownViewNewYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull StateConstraintLayout stateLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaCountDownViewNewYearBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets its root; parent contributes layout
        // params only.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_count_down_view_new_year, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaCountDownViewNewYearBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break leaves id naming the missing view and skips the
        // rest.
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

            id = DranoLorApiIds.count_down_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The subtitle is looked up under new_year_subtitle_text rather than
            // count_down_subtitle_text. A layout that only has the plain ID fails here, even
            // though the other three lookups succeed.
            id = DranoLorApiIds.new_year_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast happens last; a non-ConstraintLayout root throws ClassCastException
            // here.
            return new PublicLivePeldeTiaCountDownViewNewYearBinding((ConstraintLayout) rootView,
                    iconImage, stateLayout, titleText, subtitleText);
        }
        // The ID left over from the failed step is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the falling count-down layout: its ConstraintLayout root, a StateLinearLayout, a
 * StateConstraintLayout, an SVGA view and a text. inflate builds the tree, and bind resolves the
 * four children in order, throwing with the first missing ID's resource name. Two of its IDs,
 * count_down_svga and count_down_title_text, are also used by the plain count-down binding, while
 * its two layout IDs are specific to the falling variant.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLivePeldeTiaFallingCountDownViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateLinearLayout linearLayout;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    /**
     * Bound from count_down_title_text, the same ID the other count-down bindings use for their
     * title, so the field name does not match the ID it reads.
     */
    @NonNull
    public final TextView countDownText;

    /**
     * Stores the references as given; bind is what confirms each one exists.
     */
    public PublicLivePeldeTiaFallingCountDownViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateLinearLayout linearLayout, @NonNull StateConstraintLayout stateLayout,
            @NonNull UiKitSVGAImageView svgaView, @NonNull TextView countDownText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.stateLayout = stateLayout;
        this.svgaView = svgaView;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaFallingCountDownViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its root; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_falling_count_down_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaFallingCountDownViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set ahead of each lookup, so a break leaves it naming the missing view.
        missingId: {
            id = DranoLorApiIds.falling_count_down_linear_layout;
            StateLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiIds.falling_count_down_state_layout;
            StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // count_down_svga is the same ID the plain count-down binding uses for its SVGA view.
            id = DranoLorApiIds.count_down_svga;
            UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            // The result is stored as countDownText, not as a title field.
            id = DranoLorApiIds.count_down_title_text;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            // The root is cast after all four lookups; a root that is not a ConstraintLayout gives
            // ClassCastException.
            return new PublicLivePeldeTiaFallingCountDownViewBinding((ConstraintLayout) rootView,
                    linearLayout, stateLayout, svgaView, countDownText);
        }
        // The leftover ID becomes a resource name, so the exception says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

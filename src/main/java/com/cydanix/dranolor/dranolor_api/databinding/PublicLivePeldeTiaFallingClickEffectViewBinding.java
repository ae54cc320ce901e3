/*
 * Binds the falling click-effect layout, keeping its ConstraintLayout root, an SVGA view and a
 * hint text. inflate creates the tree and passes the root to bind. bind finds the two children in
 * order and throws NullPointerException naming the first ID it could not find.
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

public final class PublicLivePeldeTiaFallingClickEffectViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    @NonNull
    public final TextView hintText;

    /**
     * Stores the three views without checking them.
     */
    public PublicLivePeldeTiaFallingClickEffectViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull UiKitSVGAImageView svgaView, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaFallingClickEffectViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so bind always receives its root; a non-null parent
        // is needed only when attachToParent is true.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_falling_click_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaFallingClickEffectViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the missing child.
        missingId: {
            id = DranoLorApiIds.click_effect_svga;
            UiKitSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = DranoLorApiIds.click_effect_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast after both lookups; a root of another type raises
            // ClassCastException.
            return new PublicLivePeldeTiaFallingClickEffectViewBinding((ConstraintLayout) rootView,
                    svgaView, hintText);
        }
        // The numeric ID is turned into its resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

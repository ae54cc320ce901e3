/*
 * Binds the falling layout, whose root is a FrameLayout holding a click-effect view, a falling
 * view and a count-down view. inflate builds the tree and hands the root to bind, which resolves
 * the three custom children in order and throws with the first missing ID's resource name. The
 * root is exposed twice, as rootView and as fallingContainer, and both fields refer to one object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.FallingView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.PeldeTiaFallingClickEffectView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.PeldeTiaFallingCountDownView;

public final class PublicLivePeldeTiaFallingViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same instance as rootView; bind passes the single cast root into both slots.
     */
    @NonNull
    public final FrameLayout fallingContainer;

    @NonNull
    public final PeldeTiaFallingClickEffectView clickEffectView;

    @NonNull
    public final FallingView fallingView;

    @NonNull
    public final PeldeTiaFallingCountDownView countDownView;

    /**
     * Keeps the references without checks; only bind verifies them.
     */
    public PublicLivePeldeTiaFallingViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fallingContainer,
            @NonNull PeldeTiaFallingClickEffectView clickEffectView,
            @NonNull FallingView fallingView,
            @NonNull PeldeTiaFallingCountDownView countDownView) {
        this.rootView = rootView;
        this.fallingContainer = fallingContainer;
        this.clickEffectView = clickEffectView;
        this.fallingView = fallingView;
        this.countDownView = countDownView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLivePeldeTiaFallingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind sees its root; attaching to parent
        // happens afterward and needs a non-null parent.
        View root = inflater.inflate(DranoLorApiLayouts.public_live_packet_rain_falling_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLivePeldeTiaFallingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when every child is present. This step cannot break out of
            // the block.
            FrameLayout fallingContainer = (FrameLayout) rootView;
            id = DranoLorApiIds.falling_click_effect_view;
            // From here on, id is set before each lookup so that a break leaves it naming the
            // missing child.
            PeldeTiaFallingClickEffectView clickEffectView = ViewBindings.findChildViewById(rootView, id);
            if (clickEffectView == null) {
                break missingId;
            }

            id = DranoLorApiIds.falling_view;
            FallingView fallingView = ViewBindings.findChildViewById(rootView, id);
            if (fallingView == null) {
                break missingId;
            }

            id = DranoLorApiIds.falling_count_down_view;
            PeldeTiaFallingCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            // The root is passed for both rootView and fallingContainer.
            return new PublicLivePeldeTiaFallingViewBinding(fallingContainer,
                    fallingContainer, clickEffectView, fallingView, countDownView);
        }
        // The failing ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

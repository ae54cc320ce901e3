/*
 * Binds the public_live_music_play_view layout to a FrameLayout root, an icon image and an SVGA
 * view. inflate creates the layout, optionally attaches it, and calls bind, which finds both
 * children by ID or throws naming the missing one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveMusicPlayViewBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    /**
     * Keeps the references as passed; it is bind that confirms that they exist.
     */
    public PublicLiveMusicPlayViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage, @NonNull UiKitSVGAImageView svgaView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.svgaView = svgaView;
    }

    @NonNull
    public static PublicLiveMusicPlayViewBinding bind(@NonNull View rootView) {
        // The ID variable is reassigned before each lookup, so a failure leaves it naming that
        // view, e.g. music_play_svga_view if the SVGA view is absent.
        int iconImageId = DranoLorApiConstants.music_play_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, iconImageId);
        if (iconImage != null) {
            iconImageId = DranoLorApiConstants.music_play_svga_view;
            UiKitSVGAImageView svgaView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, iconImageId);
            if (svgaView != null) {
                // The root is cast to FrameLayout only after both children were found; a root of
                // another type throws ClassCastException here.
                return new PublicLiveMusicPlayViewBinding((FrameLayout) rootView, iconImage, svgaView);
            }
        }
        // Builds the error text from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(iconImageId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveMusicPlayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind gets the layout's own root; it is added to
        // the parent only on request.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_music_play_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveMusicPlayViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

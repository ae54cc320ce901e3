/*
 * Binds the views of the public_live_mic_svga_expression_view layout to typed fields. inflate
 * creates the layout, optionally adds it to a parent, and delegates to bind. bind finds two images
 * and one SVGA view by ID under a FrameLayout root and fails on the first one that is missing.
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

public final class PublicLiveMicSvgaExpressionViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    /**
     * Stores references without checking them; bind supplies views it has already found.
     */
    public PublicLiveMicSvgaExpressionViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull UiKitSVGAImageView svgaView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.svgaView = svgaView;
    }

    @NonNull
    public static PublicLiveMicSvgaExpressionViewBinding bind(@NonNull View rootView) {
        // The same variable carries each ID in turn. If a lookup returns null, it still holds that
        // ID for the error message; e.g. a missing second image leaves expression_second_image in
        // it.
        int firstImageId = DranoLorApiConstants.expression_first_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, firstImageId);
        if (firstImage != null) {
            firstImageId = DranoLorApiConstants.expression_second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, firstImageId);
            if (secondImage != null) {
                firstImageId = DranoLorApiConstants.expression_svga_view;
                UiKitSVGAImageView svgaView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, firstImageId);
                if (svgaView != null) {
                    // The root is cast, not searched for, since child lookups skip the root
                    // itself. A root that is not a FrameLayout throws ClassCastException only
                    // after all three children were found.
                    return new PublicLiveMicSvgaExpressionViewBinding((FrameLayout) rootView, firstImage, secondImage, svgaView);
                }
            }
        }
        // The resource name of the first missing ID becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(firstImageId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveMicSvgaExpressionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value while the parent still shapes
        // its layout params. The later addView runs only when attachToParent is true.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_mic_svga_expression_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveMicSvgaExpressionViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

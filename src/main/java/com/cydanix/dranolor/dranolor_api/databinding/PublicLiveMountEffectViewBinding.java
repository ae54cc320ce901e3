/*
 * Binds the views of the public_live_mount_effect_view layout to typed fields. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind finds a transparent video view
 * and three images by ID beneath a FrameLayout root. The root is used both as rootView and as
 * secondFrame, so those two fields always refer to the same view.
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
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;

public final class PublicLiveMountEffectViewBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the same FrameLayout as rootView; bind fills both from the cast root.
     */
    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final GiftTransparentVideoViewV2 videoView;

    /**
     * Assigns the views as given; any non-null guarantee comes only from bind having found each
     * one.
     */
    public PublicLiveMountEffectViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout secondFrame, @NonNull GiftTransparentVideoViewV2 videoView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage) {
        this.rootView = rootView;
        this.secondFrame = secondFrame;
        this.videoView = videoView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @NonNull
    public static PublicLiveMountEffectViewBinding bind(@NonNull View rootView) {
        // videoViewId is overwritten before each lookup, so on failure it names the view that was
        // not found; e.g. a missing third image leaves mount_third_image.
        int videoViewId = DranoLorApiConstants.video_view;
        // The cast comes before any lookup. A root that is not a FrameLayout therefore throws
        // ClassCastException before any missing-child check can run.
        FrameLayout secondFrame = (FrameLayout) rootView;

        GiftTransparentVideoViewV2 videoView = (GiftTransparentVideoViewV2) ViewBindings
                .findChildViewById(rootView, videoViewId);
        if (videoView != null) {
            videoViewId = DranoLorApiConstants.mount_first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, videoViewId);
            if (firstImage != null) {
                videoViewId = DranoLorApiConstants.mount_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, videoViewId);
                if (secondImage != null) {
                    videoViewId = DranoLorApiConstants.mount_third_image;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, videoViewId);
                    if (thirdImage != null) {
                        // The second cast targets the same root object as secondFrame.
                        return new PublicLiveMountEffectViewBinding((FrameLayout) rootView,
                                secondFrame, videoView, firstImage, secondImage, thirdImage);
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(videoViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveMountEffectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the returned view is its own root. It joins the
        // parent only through the explicit addView below.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_mount_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveMountEffectViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

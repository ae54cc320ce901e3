/*
 * Binds the views of the public_live_mic_avatar layout to typed fields. inflate builds the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up a frame, an avatar
 * image and three SVGA views by ID, and throws if any of them is absent. The root itself fills
 * both rootView and containerLayout, so those two fields always hold the same ConstraintLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveMicAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UiKitSVGAImageView svgaViewFirst;

    @NonNull
    public final UiKitSVGAImageView svgaViewSecond;

    @NonNull
    public final UiKitSVGAImageView svgaViewThird;

    /**
     * Only stores the references it is given and checks none of them; bind is the path that makes
     * sure every view was found under the root.
     */
    public PublicLiveMicAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView avatarImage,
            @NonNull UiKitSVGAImageView svgaViewFirst, @NonNull UiKitSVGAImageView svgaViewSecond,
            @NonNull UiKitSVGAImageView svgaViewThird) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.svgaViewFirst = svgaViewFirst;
        this.svgaViewSecond = svgaViewSecond;
        this.svgaViewThird = svgaViewThird;
    }

    @NonNull
    public static PublicLiveMicAvatarBinding bind(@NonNull View rootView) {
        // bind reuses one variable for every lookup. When a lookup fails, the variable still holds
        // the ID that was just searched, so the error names the first missing view. For example,
        // if the avatar image is absent, it holds avatar_image when control falls through.
        int frameLayoutId = DranoLorApiConstants.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, frameLayoutId);
        if (frameLayout != null) {
            // The root is cast rather than looked up, because findChildViewById searches below the
            // view it is given. A root that is not a ConstraintLayout throws ClassCastException
            // here, but only after the frame lookup has succeeded.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            frameLayoutId = DranoLorApiConstants.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, frameLayoutId);
            if (avatarImage != null) {
                frameLayoutId = DranoLorApiConstants.svga_view_first;
                UiKitSVGAImageView svgaViewFirst = ViewBindings.findChildViewById(rootView, frameLayoutId);
                if (svgaViewFirst != null) {
                    frameLayoutId = DranoLorApiConstants.svga_view_second;
                    UiKitSVGAImageView svgaViewSecond = ViewBindings.findChildViewById(rootView, frameLayoutId);
                    if (svgaViewSecond != null) {
                        frameLayoutId = DranoLorApiConstants.svga_view_third;
                        UiKitSVGAImageView svgaViewThird = ViewBindings.findChildViewById(rootView, frameLayoutId);
                        if (svgaViewThird != null) {
                            // Reached only when all five lookups are non-null.
                            return new PublicLiveMicAvatarBinding(containerLayout, frameLayout,
                                    containerLayout, avatarImage, svgaViewFirst, svgaViewSecond, svgaViewThird);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(frameLayoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveMicAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still letting the
        // parent supply layout params. The view is then added by hand only when asked, so bind
        // never receives the parent.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_mic_avatar, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveMicAvatarBinding.bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

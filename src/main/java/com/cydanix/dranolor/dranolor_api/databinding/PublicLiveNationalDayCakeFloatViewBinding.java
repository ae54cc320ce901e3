/*
 * Binds the views of the public_live_national_day_cake_float_view layout to typed fields. inflate
 * builds the layout, optionally attaches it to a parent, and hands the root to bind. bind walks
 * seven lookups in a fixed order: a cake ConstraintLayout, three images, two frames and a marquee
 * view. The first null stops the walk and raises an error naming that ID. The root FrameLayout is
 * stored twice, as rootView and as thirdFrame.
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
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class PublicLiveNationalDayCakeFloatViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ConstraintLayout cakeLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ImageView thirdImage;

    /**
     * This is the root itself, not a child. bind passes the same cast object as rootView and
     * thirdFrame.
     */
    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    @NonNull
    public final FrameLayout rootView;

    /**
     * The parameter order differs from the field order, so callers must match arguments by
     * position: root, cake layout, three images, three frames, then the marquee.
     */
    public PublicLiveNationalDayCakeFloatViewBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout cakeLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame, @NonNull UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.cakeLayout = cakeLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.marqueeView = marqueeView;
    }

    @NonNull
    public static PublicLiveNationalDayCakeFloatViewBinding bind(@NonNull View rootView) {
        // cakeLayoutId is reused for every ID. When control drops to the throw, it holds the last
        // ID tried; e.g. a missing second frame leaves second_frame.
        int cakeLayoutId = DranoLorApiConstants.cake_layout;
        ConstraintLayout cakeLayout = ViewBindings.findChildViewById(rootView, cakeLayoutId);
        if (cakeLayout != null) {
            cakeLayoutId = DranoLorApiConstants.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, cakeLayoutId);
            if (firstImage != null) {
                cakeLayoutId = DranoLorApiConstants.second_image;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, cakeLayoutId);
                if (secondImage != null) {
                    cakeLayoutId = DranoLorApiConstants.third_image;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, cakeLayoutId);
                    if (thirdImage != null) {
                        cakeLayoutId = DranoLorApiConstants.first_frame;
                        FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, cakeLayoutId);
                        if (firstFrame != null) {
                            cakeLayoutId = DranoLorApiConstants.second_frame;
                            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, cakeLayoutId);
                            if (secondFrame != null) {
                                // The root is cast only once the first six children exist. A
                                // non-FrameLayout root is caught as ClassCastException here,
                                // before the marquee lookup.
                                FrameLayout thirdFrame = (FrameLayout) rootView;
                                cakeLayoutId = DranoLorApiConstants.marquee_view;
                                UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, cakeLayoutId);
                                if (marqueeView != null) {
                                    // thirdFrame fills both the first and the eighth constructor
                                    // slot, so rootView and thirdFrame end up as the same view.
                                    return new PublicLiveNationalDayCakeFloatViewBinding(thirdFrame, cakeLayout, firstImage, secondImage, thirdImage, firstFrame, secondFrame, thirdFrame, marqueeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(cakeLayoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveNationalDayCakeFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated FrameLayout rather than the
        // parent, which is what bind needs. The parent gains the view only through the addView
        // below.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_national_day_cake_float_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveNationalDayCakeFloatViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

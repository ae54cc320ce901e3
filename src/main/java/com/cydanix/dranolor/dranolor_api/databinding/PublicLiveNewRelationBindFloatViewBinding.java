/*
 * Binds the views of the public_live_new_relation_bind_float_view layout to typed fields. inflate
 * creates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up,
 * in order, a cake layout, a relation frame, two images, two frames and a marquee view, and throws
 * naming the first ID not found. The ConstraintLayout root is stored both as rootView and as
 * thirdLayout.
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

public final class PublicLiveNewRelationBindFloatViewBinding implements ViewBinding {
    /**
     * A child found by the cake_layout ID, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout cakeLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root into both slots.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    /**
     * Stores the views in the order given. The constructor trusts that bind has already found
     * every one of them.
     */
    public PublicLiveNewRelationBindFloatViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cakeLayout, @NonNull FrameLayout firstFrame,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame,
            @NonNull ConstraintLayout thirdLayout, @NonNull UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.cakeLayout = cakeLayout;
        this.firstFrame = firstFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.thirdLayout = thirdLayout;
        this.marqueeView = marqueeView;
    }

    @NonNull
    public static PublicLiveNewRelationBindFloatViewBinding bind(@NonNull View rootView) {
        // cakeLayoutId is reassigned before each lookup. On failure it holds that ID, so a missing
        // marquee, for example, leaves marquee_view.
        int cakeLayoutId = DranoLorApiConstants.cake_layout;
        ConstraintLayout cakeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, cakeLayoutId);
        if (cakeLayout != null) {
            // The field names are shifted against the IDs: relation_frame fills firstFrame,
            // first_frame fills secondFrame, and second_frame fills thirdFrame.
            cakeLayoutId = DranoLorApiConstants.relation_frame;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, cakeLayoutId);
            if (firstFrame != null) {
                cakeLayoutId = DranoLorApiConstants.first_image;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, cakeLayoutId);
                if (firstImage != null) {
                    cakeLayoutId = DranoLorApiConstants.second_image;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, cakeLayoutId);
                    if (secondImage != null) {
                        cakeLayoutId = DranoLorApiConstants.first_frame;
                        FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, cakeLayoutId);
                        if (secondFrame != null) {
                            cakeLayoutId = DranoLorApiConstants.second_frame;
                            FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, cakeLayoutId);
                            if (thirdFrame != null) {
                                // The root is cast after six successful lookups. A root that is
                                // not a ConstraintLayout throws ClassCastException before the
                                // marquee is searched.
                                ConstraintLayout thirdLayout = (ConstraintLayout) rootView;
                                cakeLayoutId = DranoLorApiConstants.marquee_view;
                                UiKitMarqueeView marqueeView = (UiKitMarqueeView) ViewBindings.findChildViewById(rootView, cakeLayoutId);
                                if (marqueeView != null) {
                                    // thirdLayout goes into both the root slot and the thirdLayout
                                    // slot.
                                    return new PublicLiveNewRelationBindFloatViewBinding(thirdLayout, cakeLayout, firstFrame, firstImage, secondImage, secondFrame, thirdFrame, thirdLayout, marqueeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing ID is turned into its resource name to form the message.
        String missingId = rootView.getResources().getResourceName(cakeLayoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveNewRelationBindFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout's root while the parent still sets
        // layout params. It is attached afterwards only if requested.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_new_relation_bind_float_view,
                parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveNewRelationBindFloatViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

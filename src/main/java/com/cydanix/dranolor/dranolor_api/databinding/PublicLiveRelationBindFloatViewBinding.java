/*
 * Binds the relation float layout. inflate creates the view tree from a layout resource,
 * optionally attaches it to a parent, and passes it to bind. bind looks up each required child by
 * id and builds a holder of eight view references. It stops at the first child it cannot find and
 * throws, so a binding returned by bind has every field set. The root is stored twice, as
 * rootLayout and containerLayout, and getRoot returns it to callers.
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

public final class PublicLiveRelationBindFloatViewBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind sets containerLayout to this same instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Same object as rootLayout when built by bind, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    /**
     * Parameter order must match the argument order in bind; the two ImageView and the two
     * FrameLayout parameters share types, so swapping them compiles but crosses the references.
     */
    public PublicLiveRelationBindFloatViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull UiKitMarqueeView uiKitMarqueeView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.containerLayout = constraintLayout3;
        this.marqueeView = uiKitMarqueeView;
    }

    @NonNull
    public static PublicLiveRelationBindFloatViewBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception below can name the
        // first child that was not found.
        int i = DranoLorApiConstants.relationContentLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = DranoLorApiConstants.relationFirstImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = DranoLorApiConstants.relationSecondImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = DranoLorApiConstants.relationFirstFrame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = DranoLorApiConstants.relationSecondFrame;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout2 != null) {
                            // The root is cast only after the first five lookups succeed; a root
                            // that is not a ConstraintLayout fails here with a ClassCastException
                            // rather than the missing-view message.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                            i = DranoLorApiConstants.marqueeView;
                            UiKitMarqueeView uiKitMarqueeView = (UiKitMarqueeView) ViewBindings.findChildViewById(view, i);
                            if (uiKitMarqueeView != null) {
                                return new PublicLiveRelationBindFloatViewBinding(constraintLayout2, constraintLayout, imageView, imageView2, frameLayout, frameLayout2, constraintLayout2, uiKitMarqueeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the second frame is absent, i
        // still holds relationSecondFrame, and getResourceName turns it into the readable resource
        // name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveRelationBindFloatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving
        // attachment to the check below.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveRelationBindFloatView, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

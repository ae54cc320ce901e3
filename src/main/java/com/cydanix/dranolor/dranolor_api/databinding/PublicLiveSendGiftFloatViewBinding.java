/*
 * Holds references to the send-gift float layout's views. inflate builds the tree and may attach
 * it, then bind looks up the image and the marquee view by id and throws on the first one missing.
 * The root ConstraintLayout fills both rootLayout and containerLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class PublicLiveSendGiftFloatViewBinding implements ViewBinding {

    /**
     * Set by bind to the same root instance as rootLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive as root, image, container, marquee, which differs from the field
     * declaration order.
     */
    public PublicLiveSendGiftFloatViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull UiKitMarqueeView uiKitMarqueeView) {
        this.rootLayout = constraintLayout;
        this.image = imageView;
        this.containerLayout = constraintLayout2;
        this.marqueeView = uiKitMarqueeView;
    }

    @NonNull
    public static PublicLiveSendGiftFloatViewBinding bind(@NonNull View view) {
        int i = DranoLorApiConstants.sendGiftImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The cast is reached only after the image lookup succeeds; a root of another type
            // throws ClassCastException instead.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = DranoLorApiConstants.marqueeView;
            UiKitMarqueeView uiKitMarqueeView = (UiKitMarqueeView) ViewBindings.findChildViewById(view, i);
            if (uiKitMarqueeView != null) {
                return new PublicLiveSendGiftFloatViewBinding(constraintLayout, imageView, constraintLayout, uiKitMarqueeView);
            }
        }
        // i names the lookup that failed: the image id if the first lookup fails, otherwise the
        // marquee id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveSendGiftFloatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveSendGiftFloatView, viewGroup, false);
        // Requires a non-null parent when z is true, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

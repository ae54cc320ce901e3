/*
 * Wraps the ring-enter layout, whose root is a FrameLayout holding an image, a LinearLayout and a
 * text view. inflate creates the tree and optionally attaches it to a parent. bind then resolves
 * each child by id and stops with an exception at the first one absent. bind passes the root
 * twice, so rootLayout and frameLayout name the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveSendRingEnterViewBinding implements ViewBinding {

    /**
     * Not a nested frame: bind fills it with the root view itself.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView textView;

    /**
     * The first FrameLayout argument becomes rootLayout and the second becomes frameLayout, the
     * reverse of their parameter names.
     */
    public PublicLiveSendRingEnterViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView) {
        this.rootLayout = frameLayout;
        this.image = imageView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout2;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveSendRingEnterViewBinding bind(@NonNull View view) {
        int i = DranoLorApiConstants.ringEnterImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.ringEnterLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The cast happens after the image and layout lookups and before the text lookup;
                // a root that is not a FrameLayout throws ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                i = DranoLorApiConstants.ringEnterText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new PublicLiveSendRingEnterViewBinding(frameLayout, imageView, linearLayout, frameLayout, textView);
                }
            }
        }
        // If only the text view is missing, i holds ringEnterText here and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveSendRingEnterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveSendRingEnterView, viewGroup, false);
        // Attaching needs a non-null parent, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Holds typed references for the SVG layout: a RelativeLayout root and one UiKitSVGAImageView
 * child. inflate builds the layout and hands it to bind, which requires that child and throws with
 * its resource name when it is missing.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class UikitViewSvgBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgImage;

    public UikitViewSvgBinding(@NonNull RelativeLayout rootView, @NonNull UiKitSVGAImageView svgImage) {
        this.rootView = rootView;
        this.svgImage = svgImage;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UikitViewSvgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with attach set to false and added afterwards only on request; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.uikit_view_svg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitViewSvgBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block means the child view with the current id is missing.
        missingId:
        {
            id = R.id.svgImage;
            UiKitSVGAImageView svgImage = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgImage == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a RelativeLayout.
            return new UikitViewSvgBinding((RelativeLayout) rootView, svgImage);
        }
        // Only reached through the break, so id is R.id.svgImage here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references for the SVGA button layout. These are the RelativeLayout root, also
 * exposed as containerLayout, an animated image, an inner button RelativeLayout and an icon.
 * inflate creates the layout and passes it to bind. bind resolves the three children in order and
 * stops at the first missing one, naming it in the thrown exception.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class UikitViewSvgaButtonBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final UiKitSVGAImageView svgaImage;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final ImageView iconImage;

    public UikitViewSvgaButtonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout,
                                      @NonNull UiKitSVGAImageView svgaImage, @NonNull RelativeLayout buttonLayout,
                                      @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.svgaImage = svgaImage;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
    }

    @NonNull
    public static UikitViewSvgaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates detached so the parent's layout params apply, then attaches manually; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.uikit_view_svga_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitViewSvgaButtonBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block means the child view with the current id is missing.
        missingId:
        {
            // The container is the root view itself rather than a looked-up child, so no id check
            // applies to it.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            // Lookup order decides which id is reported: if both svgaImage and iconImage are
            // absent, the error names svgaImage.
            id = R.id.svgaImage;
            UiKitSVGAImageView svgaImage = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new UikitViewSvgaButtonBinding((RelativeLayout) rootView, containerLayout, svgaImage, buttonLayout,
                    iconImage);
        }
        // When the block is left by break, id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

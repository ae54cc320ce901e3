/*
 * Binds layout_mid_autumn_box, a ConstraintLayout whose only required child is an SVGA image view
 * found by R.id.svgaImage. inflate creates the tree without attaching it, adds it to parent on
 * request and then calls bind. bind throws a NullPointerException naming the id if the child is
 * absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class LayoutMidAutumnBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UiKitSVGAImageView svgaImage;

    public LayoutMidAutumnBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UiKitSVGAImageView uiKitSVGAImageView) {
        this.rootView = constraintLayout;
        this.svgaImage = uiKitSVGAImageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMidAutumnBoxBinding bind(@NonNull View view) {
        // With one child there is no chain of lookups: a null result goes straight to the throw,
        // which names R.id.svgaImage.
        int i = R.id.svgaImage;
        UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
        if (uiKitSVGAImageView != null) {
            return new LayoutMidAutumnBoxBinding((ConstraintLayout) view, uiKitSVGAImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMidAutumnBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; the returned root is what bind expects.
        View root = inflater.inflate(R.layout.layout_mid_autumn_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds layout_family_redpackage, a ConstraintLayout holding three images, a FamilyRPProgressView,
 * an SVGA image view and a text view. inflate creates the tree unattached, optionally adds it to
 * parent, then calls bind. bind collects the six children in order and builds the binding. If any
 * child is missing, bind throws a NullPointerException naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRPProgressView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class LayoutFamilyRedpackageBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    /**
     * Bound to the view with id R.id.redPackageText; the field name does not match the id.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FamilyRPProgressView progressView;
    @NonNull
    public final UiKitSVGAImageView svgaImage;

    /**
     * Arguments follow the same order as the lookups in bind, with the root first.
     */
    public LayoutFamilyRedpackageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull FamilyRPProgressView familyRPProgressView, @NonNull UiKitSVGAImageView uiKitSVGAImageView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.progressView = familyRPProgressView;
        this.svgaImage = uiKitSVGAImageView;
        this.textView = textView2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFamilyRedpackageBinding bind(@NonNull View view) {
        // Each step sets i before looking up, so the final throw reports the first child that is
        // null. With all six present, the root is cast to ConstraintLayout and wrapped.
        int i = R.id.firstImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.secondImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.thirdImage;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.progressView;
                    // The cast assumes the view under R.id.progressView is a FamilyRPProgressView.
                    // A view of a different class there fails with ClassCastException rather than
                    // the missing-view exception.
                    FamilyRPProgressView familyRPProgressView = (FamilyRPProgressView) ViewBindings.findChildViewById(view, i);
                    if (familyRPProgressView != null) {
                        i = R.id.svgaImage;
                        UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                        if (uiKitSVGAImageView != null) {
                            i = R.id.redPackageText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                return new LayoutFamilyRedpackageBinding((ConstraintLayout) view, imageView, imageView2, imageView3, familyRPProgressView, uiKitSVGAImageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutFamilyRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Root params come from parent, but attaching is deferred so that inflate returns the
        // layout root, which bind needs.
        View root = inflater.inflate(R.layout.layout_family_redpackage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a light button whose root is a FrameLayout holding an SVGA animation view and two text
 * views. inflate() creates the layout from DranolorApiResourceIds, adds it to a parent on request
 * and passes it to bind(). bind() finds the three children by DranoLorApiConstants ids in a fixed
 * order and throws, naming the first one absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * ViewBinding for {@code public_live_light_button.xml}
 */
public final class PublicLiveLightButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final UiKitSVGAImageView animation_view;

    @NonNull
    public final TextView first_text;

    @NonNull
    public final TextView second_text;

    public PublicLiveLightButtonBinding(@NonNull FrameLayout root,
                                        @NonNull UiKitSVGAImageView animationView,
                                        @NonNull TextView firstText,
                                        @NonNull TextView secondText) {
        this.root = root;
        this.animation_view = animationView;
        this.first_text = firstText;
        this.second_text = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is animation, first text, second text; if only the second text is missing, id
     * is secondTextId when the block breaks and the message names it.
     */
    @NonNull
    public static PublicLiveLightButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = DranoLorApiConstants.animationViewId;
            UiKitSVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstTextId;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondTextId;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast is left to the end, so a root that is not a FrameLayout throws
            // ClassCastException only after all three children are found.
            return new PublicLiveLightButtonBinding((FrameLayout) rootView, animationView,
                    firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, so the returned view is the layout's own root rather than the parent,
     * which is what bind() casts. A true flag requires a non-null parent, and the root is added
     * before bind() checks its children.
     */
    @NonNull
    public static PublicLiveLightButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveLightButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for one image and two text
 * views. inflate builds the tree from a layout resource, optionally attaches it, then passes it to
 * bind. bind looks up each view by id in a fixed order and either returns a binding or throws,
 * naming the first id it did not find.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * 活动图文布局
 */
public final class PublicLiveActivityViewBinding implements ViewBinding {

    /**
     * Returned by getRoot; when the binding is built through bind, contentLayout holds this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public PublicLiveActivityViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveActivityViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below. id still holds the id
        // just tried, so the error names the first missing view in the order image, primary text,
        // secondary text.
        missingId: {
            // The root doubles as the content layout; a root that is not a ConstraintLayout throws
            // ClassCastException here, before any lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = DranoLorApiConstants.imageViewId;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none has this id.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.primaryTextId;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondaryTextId;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new PublicLiveActivityViewBinding((ConstraintLayout) rootView,
                    contentLayout, imageView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveActivityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only as the source of layout params. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveActivityView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

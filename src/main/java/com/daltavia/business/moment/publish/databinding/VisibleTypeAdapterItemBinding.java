/*
 * Binds the visible_type_adapter_item layout: inflate or bind finds an icon image, a thumbnail
 * image and a text view by ID under a ConstraintLayout root, keeps them in final fields, and
 * throws with the ID's name if any of them is absent.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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


public final class VisibleTypeAdapterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Read from the view whose ID is label_text, not from an ID named after this field.
     */
    @NonNull
    public final TextView titleText;

    public VisibleTypeAdapterItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView iconImage,
        @NonNull ImageView thumbnailImage,
        @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VisibleTypeAdapterItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        int resource = R.layout.visible_type_adapter_item;
        View root = inflater.inflate(resource, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it;
        // callers that let a container attach the row pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisibleTypeAdapterItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order icon, thumbnail, text, and id tracks the current one, so the
        // throw below names the first view that was not found.
        int id = R.id.icon_image;
        ImageView iconImage;
        iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.thumbnail_image;
            ImageView thumbnailImage;
            thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage != null) {
                id = R.id.label_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // rootView itself is cast to ConstraintLayout, so a root of another type
                    // throws ClassCastException instead of the missing-view error.
                    return new VisibleTypeAdapterItemBinding((ConstraintLayout) rootView, iconImage, thumbnailImage, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to an AI template list item: a FrameLayout root, an image and a title.
 * inflate creates the view tree without attaching it and passes it to bind. bind resolves the two
 * children by id and throws with the resource name of the first one that is missing.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAiTemplateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ItemAiTemplateBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so parent layout params apply, then adds the view
        // separately. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_ai_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiTemplateBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup for the error message if that lookup fails.
        int id;
        missingId: {
            // container is the root itself cast to FrameLayout, not a child lookup. As a result,
            // rootLayout and container end up as the same view. A root of another type throws
            // ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAiTemplateBinding((FrameLayout) rootView, container, image, title);
        }
        // Builds the message from the resource name of the id that failed, for example the title
        // id when only the image was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

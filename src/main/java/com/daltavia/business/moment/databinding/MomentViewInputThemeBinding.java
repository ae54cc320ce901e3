/*
 * Gives typed access to the button, image and text children of the moment_view_input_theme layout,
 * whose root must be a FrameLayout. inflate builds the layout unattached, optionally adds it to
 * the parent, and passes the root to bind. bind looks up each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MomentViewInputThemeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public MomentViewInputThemeBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentViewInputThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.moment_view_input_theme, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentViewInputThemeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the ID that
        // failed, so the code after the block can name that view.
        missingId: {
            id = R.id.input_theme_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.input_theme_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.input_theme_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MomentViewInputThemeBinding((FrameLayout) rootView, button, imageView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

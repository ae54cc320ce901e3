/*
 * Binds the dialog_get_points_tip layout to typed fields, so callers can use two images and four
 * texts without looking each one up. inflate builds the layout and hands its root to bind, or a
 * caller can pass an existing root to bind directly. bind checks each required child in a fixed
 * order. It returns a filled holder only when all six children are found, and otherwise throws an
 * exception naming the first missing id.
 */
package com.cydanix.msg.msg_api.databinding;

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


public final class DialogGetPointsTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind fills both fields from the one root view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public DialogGetPointsTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetPointsTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the returned view is the layout root rather than
        // the parent, which is the view bind expects. Attaching to the parent is done by hand
        // below.
        View root = inflater.inflate(R.layout.dialog_get_points_tip, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPointsTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The root must be a ConstraintLayout. Any other view type makes this cast throw
            // ClassCastException before any child is looked up.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.first_image;
            // findChildViewById returns null when no child has the id. Each null check leaves the
            // labelled block with id still holding the id that failed.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The fourth text comes from the view with id last_text.
            id = R.id.last_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new DialogGetPointsTipBinding((ConstraintLayout) rootView, layout, firstImage,
                    secondImage, firstText, secondText, thirdText, fourthText);
        }
        // This is reached only through a break. For example, if first_image and second_image exist
        // but first_text does not, id is R.id.first_text and the message ends with that resource's
        // full name; the later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

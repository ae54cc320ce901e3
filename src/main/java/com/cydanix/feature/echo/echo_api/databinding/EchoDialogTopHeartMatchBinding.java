/*
 * Gives typed access to the views of the echo_dialog_top_heart_match layout, so callers need no
 * lookups of their own. inflate builds the view tree from the layout and hands its root to bind.
 * bind can also be called directly on a view that is already inflated. It resolves seven required
 * children by id and passes them, with the root, to the constructor. All fields are final and set
 * once, and bind throws rather than return a partly filled binding.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class EchoDialogTopHeartMatchBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to this type, so a layout whose root is
     * another type fails with ClassCastException once all lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final UiKitSVGAImageView svgAnimation;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores the given views with no checks; only bind guarantees they are non-null and come from
     * one tree.
     */
    public EchoDialogTopHeartMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull FrameLayout container,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull UiKitSVGAImageView svgAnimation, @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.svgAnimation = svgAnimation;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoDialogTopHeartMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the call return the layout's own root instead of
        // parent, which bind needs for its cast; parent still supplies layout params.
        View root = inflater.inflate(R.layout.echo_dialog_top_heart_match, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoDialogTopHeartMatchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported: if both the button and the
            // title are missing, the error names dialogActionButton.
            id = R.id.dialogActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dialogFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.dialogSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.dialogSvgAnimation;
            UiKitSVGAImageView svgAnimation = ViewBindings.findChildViewById(rootView, id);
            if (svgAnimation == null) {
                break missingId;
            }

            id = R.id.dialogTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dialogDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new EchoDialogTopHeartMatchBinding((ConstraintLayout) rootView, actionButton,
                    container, firstImage, secondImage, svgAnimation, titleText, descriptionText);
        }
        // id still holds the id whose lookup failed, so the message carries its full resource
        // name, ending in id/dialogTitleText when the title is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The type is NullPointerException even though nothing null was dereferenced; callers that
        // handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the text hint dialog layout, whose root is a ConstraintLayout. inflate and
 * inflateWithParent inflate R.layout.uikit_dialog_text_hint and pass the root to bind. bind looks
 * up six child views one at a time and stops at the first one missing. The root also fills
 * containerLayout, so rootLayout and containerLayout always point to the same view.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;


public final class UikitDialogTextHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button leftButton;

    /**
     * A StateButton rather than a plain Button, so bind requires that class under
     * R.id.center_button, or the assignment there throws ClassCastException.
     */
    @NonNull
    public final StateButton centerButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from R.id.hint_title_text, not from an id named title_text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.hint_content_text, so the field name and the id differ.
     */
    @NonNull
    public final TextView hintText;

    public UikitDialogTextHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button leftButton, @NonNull StateButton centerButton,
            @NonNull Button rightButton, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UikitDialogTextHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static UikitDialogTextHintBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean isAttach) {
        // attachToRoot is false so the layout's own root is returned; isAttach true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.uikit_dialog_text_hint, parent, false);
        if (isAttach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitDialogTextHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.left_button;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.center_button;
            StateButton centerButton = ViewBindings.findChildViewById(rootView, id);
            if (centerButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // Taken from the root, not looked up, so it cannot trigger the missing-view error; id
            // still holds R.id.right_button at this point.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // Each id assignment comes before its lookup, so a break leaves id naming the view
            // that failed. For example, if only hint_content_text is absent, the five earlier
            // checks pass and the message names R.id.hint_content_text.
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.hint_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hint_content_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the ConstraintLayout cast of the root
            // comes after them.
            return new UikitDialogTextHintBinding((ConstraintLayout) rootView, leftButton,
                    centerButton, rightButton, containerLayout, iconImage, titleText, hintText);
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name, and that
        // exception is raised instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

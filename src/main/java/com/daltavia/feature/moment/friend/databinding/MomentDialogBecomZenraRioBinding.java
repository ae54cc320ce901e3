/*
 * Turns a dialog layout rooted in a FrameLayout into a holder for a StateTextView, three images, a
 * ConstraintLayout and two texts. inflate creates the tree detached, attaches it when asked and
 * passes the root to bind. bind resolves the seven children one at a time, nested so each lookup
 * runs only if the previous one succeeded, then calls the constructor. If any lookup returns null,
 * bind throws with that view's resource name.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Holds the views of R.layout.moment_dialog_becom_close_friend. All seven children are required,
 * and bind fails on the first one it cannot find.
 */
public final class MomentDialogBecomZenraRioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public MomentDialogBecomZenraRioBinding(
            @NonNull FrameLayout rootView,
            @NonNull StateTextView stateTextView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.stateTextView = stateTextView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentDialogBecomZenraRioBinding bind(@NonNull View rootView) {
        // Lookup order is state text, the three images, content layout, title, message. This order
        // decides which id a failure reports when several views are absent.
        int id = R.id.state_text_view;
        StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
        if (stateTextView != null) {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.second_image;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.third_image;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = R.id.content_layout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            // titleText comes from dialog_title_text, not title_text, so the field
                            // name and the layout id differ here.
                            id = R.id.dialog_title_text;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.message_text;
                                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                if (messageText != null) {
                                    // Reached only when all seven views exist; the cast
                                    // additionally requires a FrameLayout root.
                                    return new MomentDialogBecomZenraRioBinding(
                                            (FrameLayout) rootView,
                                            stateTextView,
                                            firstImage,
                                            secondImage,
                                            thirdImage,
                                            contentLayout,
                                            titleText,
                                            messageText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last id tried: with first_image and second_image present but third_image
        // absent, id is R.id.third_image, and content_layout, dialog_title_text and message_text
        // are never searched.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static MomentDialogBecomZenraRioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false returns the dialog's own root, which is the view bind needs; parent,
        // if any, only supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.moment_dialog_becom_zenra_rio, parent, false);
        // parent is dereferenced when attaching, so it has to be non-null if attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

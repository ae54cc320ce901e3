/*
 * Binds the views of a share-image layout showing three images, each with a frame, plus two text
 * views, to typed final fields. Only bind is offered, so the root view must already exist. bind
 * looks up eight children in a fixed order and returns the binding only when all are present.
 * Otherwise it throws naming the first missing ID.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 双人 CP 升级图片分享布局视图绑定类。
 */
public final class LayoutShareImageDoubleCpUpgradeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final ImageView firstImage;

    /**
     * Filled from the view with ID upgrade_text, not an ID named after the field.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ImageView secondImage;

    /**
     * Filled from the view with ID second_text.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Parameters come as all images, then all frames, then the texts, which differs from the field
     * order. Callers must follow this order.
     */
    public LayoutShareImageDoubleCpUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on an already inflated view. The root is cast to ConstraintLayout only after every
     * child is found.
     */
    @NonNull
    public static LayoutShareImageDoubleCpUpgradeBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a null check fails it names that view. For
        // example, with all images and frames present but upgrade_text absent, the message names
        // upgrade_text.
        int id = R.id.first_image;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.third_image;
                ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    id = R.id.first_frame;
                    FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
                    if (firstFrame != null) {
                        id = R.id.second_frame;
                        FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
                        if (secondFrame != null) {
                            id = R.id.third_frame;
                            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
                            if (thirdFrame != null) {
                                // The first text view is found through upgrade_text, so renaming
                                // that ID in the layout breaks this lookup.
                                id = R.id.upgrade_text;
                                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                if (firstText != null) {
                                    id = R.id.second_text;
                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                    if (secondText != null) {
                                        // The cast to ConstraintLayout happens here, after all
                                        // lookups. A root of another type throws
                                        // ClassCastException only once every child exists.
                                        return new LayoutShareImageDoubleCpUpgradeBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, firstFrame, secondFrame, thirdFrame, firstText, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the remaining id into its resource name. Only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

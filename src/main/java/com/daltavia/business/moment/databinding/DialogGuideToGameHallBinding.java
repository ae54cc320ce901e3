/*
 * Binds the three images of the dialog_guide_to_game_hall layout, which sit under a
 * ConstraintLayout root, to typed fields. inflate builds the tree and defers to bind, which looks
 * the images up one after another and stops at the first one that is missing.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogGuideToGameHallBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout root;

    /**
     * All three arguments are ImageViews, so only their position keeps firstImage, secondImage and
     * thirdImage apart.
     */
    public DialogGuideToGameHallBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogGuideToGameHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.dialog_guide_to_game_hall;
        // attachToRoot is false so inflate returns the layout root that bind expects; the parent,
        // if any, only supplies layout params.
        View view = inflater.inflate(i, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogGuideToGameHallBinding bind(@NonNull View rootView) {
        // i holds the id looked up last, which is reported if that view is missing
        int i = R.id.firstImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.secondImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.thirdImage;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new DialogGuideToGameHallBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3);
                }
            }
        }
        // i names the first image not found: if firstImage exists but secondImage does not, the
        // message names R.id.secondImage.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

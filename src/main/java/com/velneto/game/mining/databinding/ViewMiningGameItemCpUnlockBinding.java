/*
 * Binds the unlocked state of a CP item layout, exposing five children and the ConstraintLayout
 * root. The layout is inflated elsewhere and its root passed to bind, which checks each child in
 * turn and throws naming the first missing id; the constructor only stores the views.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class ViewMiningGameItemCpUnlockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final LottieAnimationView lockAnimation;
    @NonNull
    public final LottieAnimationView unlockAnimation;
    @NonNull
    public final ImageView sparkIcon;
    /**
     * Filled from the keyIcon id, not from an id named glowIcon.
     */
    @NonNull
    public final ImageView glowIcon;

    public ViewMiningGameItemCpUnlockBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lockIcon,
            @NonNull LottieAnimationView lockAnimation,
            @NonNull LottieAnimationView unlockAnimation,
            @NonNull ImageView sparkIcon,
            @NonNull ImageView glowIcon) {
        this.rootLayout = rootLayout;
        this.lockIcon = lockIcon;
        this.lockAnimation = lockAnimation;
        this.unlockAnimation = unlockAnimation;
        this.sparkIcon = sparkIcon;
        this.glowIcon = glowIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMiningGameItemCpUnlockBinding bind(@NonNull View view) {
        int id = R.id.lockIcon;
        ImageView lockIcon = ViewBindings.findChildViewById(view, id);
        if (lockIcon != null) {
            id = R.id.lockAnimation;
            LottieAnimationView lockAnimation = ViewBindings.findChildViewById(view, id);
            if (lockAnimation != null) {
                id = R.id.unlockAnimation;
                LottieAnimationView unlockAnimation = ViewBindings.findChildViewById(view, id);
                if (unlockAnimation != null) {
                    id = R.id.sparkIcon;
                    ImageView sparkIcon = ViewBindings.findChildViewById(view, id);
                    if (sparkIcon != null) {
                        // A layout without keyIcon fails at this step, and the message names
                        // keyIcon even though the resulting field is glowIcon.
                        id = R.id.keyIcon;
                        ImageView glowIcon = ViewBindings.findChildViewById(view, id);
                        if (glowIcon != null) {
                            // The cast requires view to be a ConstraintLayout; any other type
                            // throws ClassCastException.
                            return new ViewMiningGameItemCpUnlockBinding((ConstraintLayout) view,
                                    lockIcon,
                                    lockAnimation,
                                    unlockAnimation,
                                    sparkIcon,
                                    glowIcon);
                        }
                    }
                }
            }
        }
        // id is the last one tried: if lockIcon, lockAnimation and unlockAnimation exist but
        // sparkIcon does not, id is R.id.sparkIcon and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

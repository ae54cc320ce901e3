/*
 * Binds the locked state of a CP item layout: a lock icon, two Lottie animation views, a frame
 * container, a key icon and an SVGA image view. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. bind looks up the six children in order, wraps them
 * with the root cast to ConstraintLayout, and throws naming the first id it cannot find.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavia.core.uikit.view.UiKitSVGARecycledImageView;


public final class ViewMiningGameItemCpLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final LottieAnimationView lockAnimation;
    @NonNull
    public final LottieAnimationView unlockAnimation;
    @NonNull
    public final FrameLayout lockContainer;
    @NonNull
    public final ImageView keyIcon;
    /**
     * Filled from the svgView id, not from an id named svgImage.
     */
    @NonNull
    public final UiKitSVGARecycledImageView svgImage;

    public ViewMiningGameItemCpLockBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lockIcon,
            @NonNull LottieAnimationView lockAnimation,
            @NonNull LottieAnimationView unlockAnimation,
            @NonNull FrameLayout lockContainer,
            @NonNull ImageView keyIcon,
            @NonNull UiKitSVGARecycledImageView svgImage) {
        this.rootLayout = rootLayout;
        this.lockIcon = lockIcon;
        this.lockAnimation = lockAnimation;
        this.unlockAnimation = unlockAnimation;
        this.lockContainer = lockContainer;
        this.keyIcon = keyIcon;
        this.svgImage = svgImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMiningGameItemCpLockBinding bind(@NonNull View view) {
        int id = R.id.lockIcon;
        ImageView lockIcon = ViewBindings.findChildViewById(view, id);
        if (lockIcon != null) {
            id = R.id.lockAnimation;
            LottieAnimationView lockAnimation = ViewBindings.findChildViewById(view, id);
            if (lockAnimation != null) {
                id = R.id.unlockAnimation;
                LottieAnimationView unlockAnimation = ViewBindings.findChildViewById(view, id);
                if (unlockAnimation != null) {
                    id = R.id.lockContainer;
                    FrameLayout lockContainer = ViewBindings.findChildViewById(view, id);
                    if (lockContainer != null) {
                        id = R.id.keyIcon;
                        ImageView keyIcon = ViewBindings.findChildViewById(view, id);
                        if (keyIcon != null) {
                            // The id here is svgView, so if this child is missing the exception
                            // names svgView rather than svgImage.
                            id = R.id.svgView;
                            UiKitSVGARecycledImageView svgImage = ViewBindings.findChildViewById(view, id);
                            if (svgImage != null) {
                                // view must itself be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ViewMiningGameItemCpLockBinding((ConstraintLayout) view,
                                        lockIcon,
                                        lockAnimation,
                                        unlockAnimation,
                                        lockContainer,
                                        keyIcon,
                                        svgImage);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the failing id, for example
        // R.id.lockContainer if the first three children exist but the container does not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

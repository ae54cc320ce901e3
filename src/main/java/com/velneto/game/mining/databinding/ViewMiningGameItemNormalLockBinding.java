/*
 * Binds the locked state of a normal item layout: an overlay view, a lock text and an SVGA image
 * under a ConstraintLayout root. bind checks the three children in order and throws naming the
 * first one it cannot find. There is no inflate method, so the caller supplies an already inflated
 * view.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGARecycledImageView;


public final class ViewMiningGameItemNormalLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView lockText;
    @NonNull
    public final UiKitSVGARecycledImageView lockImage;

    public ViewMiningGameItemNormalLockBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View overlayView,
            @NonNull TextView lockText,
            @NonNull UiKitSVGARecycledImageView lockImage) {
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.lockText = lockText;
        this.lockImage = lockImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMiningGameItemNormalLockBinding bind(@NonNull View view) {
        // overlayView is bound as a plain View, so a view of any type with this id is accepted.
        int id = R.id.overlayView;
        View overlayView = ViewBindings.findChildViewById(view, id);
        if (overlayView != null) {
            id = R.id.lockText;
            TextView lockText = ViewBindings.findChildViewById(view, id);
            if (lockText != null) {
                // lockImage comes from the svgView id, so a missing image is reported as svgView.
                id = R.id.svgView;
                UiKitSVGARecycledImageView lockImage = ViewBindings.findChildViewById(view, id);
                if (lockImage != null) {
                    // The cast requires the root passed to bind to be a ConstraintLayout.
                    return new ViewMiningGameItemNormalLockBinding((ConstraintLayout) view,
                            overlayView,
                            lockText,
                            lockImage);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

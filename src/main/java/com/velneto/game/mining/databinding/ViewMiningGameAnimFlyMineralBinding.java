/*
 * Binds the flying-mineral animation layout, a LinearLayout root holding one image. inflate builds
 * it detached, adds it to parent only on request, then bind finds the image by the flyIcon id and
 * wraps it together with the cast root.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewMiningGameAnimFlyMineralBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView mineralIcon;

    public ViewMiningGameAnimFlyMineralBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mineralIcon) {
        this.rootView = rootView;
        this.mineralIcon = mineralIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameAnimFlyMineralBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Uses the same flyIcon id as the gold animation binding, stored here as mineralIcon.
            id = R.id.flyIcon;
            ImageView mineralIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineralIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout,
            // even after the image was found.
            return new ViewMiningGameAnimFlyMineralBinding((LinearLayout) rootView,
                    mineralIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMiningGameAnimFlyMineralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mining_game_anim_fly_mineral, parent, false);
        if (attachToParent) {
            // Attaching happens before bind but does not change its input, so the binding always
            // wraps the inflated root whether attached or not.
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the view tree of a layout that holds one ArtisticNumberView, so callers reach that view
 * through a typed field instead of an id lookup. inflate builds the tree and hands it to bind.
 * bind finds the mineral_count child, casts the root to LinearLayout and returns the binding, or
 * throws if the child is absent.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.widget.artinum.ArtisticNumberView;


public final class ViewMiningGameAnimFlyMineralCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ArtisticNumberView tvMineralCount;

    public ViewMiningGameAnimFlyMineralCountBinding(@NonNull LinearLayout rootView,
            @NonNull ArtisticNumberView tvMineralCount) {
        this.rootView = rootView;
        this.tvMineralCount = tvMineralCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameAnimFlyMineralCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Attaching is
        // done separately below, so the view passed to bind is the inflated root, not parent.
        View root = inflater.inflate(R.layout.view_mining_game_anim_fly_mineral_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMiningGameAnimFlyMineralCountBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.mineral_count;
            ArtisticNumberView tvMineralCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMineralCount == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new ViewMiningGameAnimFlyMineralCountBinding((LinearLayout) rootView, tvMineralCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

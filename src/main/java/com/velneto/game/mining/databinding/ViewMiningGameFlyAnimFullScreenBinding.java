/*
 * Binds a layout with no required children, so the binding keeps only its root. inflate adds the
 * layout's views into parent and returns a binding whose root is parent.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class ViewMiningGameFlyAnimFullScreenBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewMiningGameFlyAnimFullScreenBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameFlyAnimFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_mining_game_fly_anim_full_screen, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMiningGameFlyAnimFullScreenBinding bind(@NonNull View rootView) {
        // This is the only check bind makes: a null root throws NullPointerException with the
        // message rootView, and any non-null view is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewMiningGameFlyAnimFullScreenBinding(rootView);
    }
}

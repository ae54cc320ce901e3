package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view. It binds no children; inflate makes the parent its root.
 */
public final class ViewFarmStealPlaymateTipsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ViewFarmStealPlaymateTipsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the tip into parent, which becomes the binding's root. */
    @NonNull
    public static ViewFarmStealPlaymateTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_farm_steal_playmate_tips, parent);
        return new ViewFarmStealPlaymateTipsBinding((View) parent);
    }
}

package com.velneto.game.mining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view. It binds no children and has no bind or inflate method.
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
}

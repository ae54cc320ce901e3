package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.garden.route.ResourceIds;

/**
 * Binding for a FrameLayout root holding a horizontal scroll view and two included layouts, each
 * wrapped in its own binding.
 */
public final class ViewMiningGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewMiningGameFixBinding fixLayout;

    @NonNull
    public final ViewFarmGameMapAreaBinding mapAreaLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    public ViewMiningGameBinding(@NonNull FrameLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull ViewMiningGameFixBinding fixLayout,
            @NonNull ViewFarmGameMapAreaBinding mapAreaLayout) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.fixLayout = fixLayout;
        this.mapAreaLayout = mapAreaLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so parent only supplies layout params. A null parent with
        // attachToParent true throws on addView.
        View root = inflater.inflate(LayoutIds.view_mining_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMiningGameBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = ResourceIds.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.fix_layout;
            View fixLayout = ViewBindings.findChildViewById(rootView, id);
            if (fixLayout == null) {
                break missingId;
            }
            // The nested bind runs before map_area_layout is checked. If the included layout lacks
            // one of its own children, the exception names that inner id instead.
            ViewMiningGameFixBinding binding_fixLayout = ViewMiningGameFixBinding.bind(fixLayout);

            id = ResourceIds.map_area_layout;
            View mapAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapAreaLayout == null) {
                break missingId;
            }
            ViewFarmGameMapAreaBinding binding_mapAreaLayout = ViewFarmGameMapAreaBinding.bind(mapAreaLayout);

            // The root must be a FrameLayout or this cast throws.
            return new ViewMiningGameBinding((FrameLayout) rootView, scrollView, binding_fixLayout, binding_mapAreaLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

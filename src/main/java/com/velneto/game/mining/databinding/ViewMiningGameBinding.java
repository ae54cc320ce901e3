/*
 * Binds the top-level game view: a FrameLayout root with a horizontal scroll view and two included
 * sub-layouts, each wrapped in its own binding. inflate creates the tree, optionally attaches it
 * and passes it to bind. bind looks up scroll_view, fix_layout and map_area_layout in that order,
 * turning each included view into a nested binding before moving on. It throws naming the first id
 * it cannot find.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewMiningGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewMiningGameFixBinding fixBinding;

    @NonNull
    public final ViewFarmGameMapAreaBinding mapAreaBinding;

    @NonNull
    public final HorizontalScrollView scrollView;

    public ViewMiningGameBinding(@NonNull FrameLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull ViewMiningGameFixBinding fixBinding,
            @NonNull ViewFarmGameMapAreaBinding mapAreaBinding) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.fixBinding = fixBinding;
        this.mapAreaBinding = mapAreaBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params; the explicit addView below
        // attaches the tree when the caller asks.
        View root = inflater.inflate(R.layout.view_mining_game, parent, false);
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
            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.fix_layout;
            View fixBinding = ViewBindings.findChildViewById(rootView, id);
            if (fixBinding == null) {
                break missingId;
            }
            // The nested bind checks the include's own children, so it can throw for an id inside
            // fix_layout even when fix_layout itself was found.
            ViewMiningGameFixBinding binding_fixLayout = ViewMiningGameFixBinding.bind(fixBinding);

            id = R.id.map_area_layout;
            View mapAreaBinding = ViewBindings.findChildViewById(rootView, id);
            if (mapAreaBinding == null) {
                break missingId;
            }
            ViewFarmGameMapAreaBinding binding_mapAreaLayout = ViewFarmGameMapAreaBinding.bind(mapAreaBinding);

            // The root must be a FrameLayout; any other type fails the cast with
            // ClassCastException.
            return new ViewMiningGameBinding((FrameLayout) rootView, scrollView, binding_fixLayout, binding_mapAreaLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

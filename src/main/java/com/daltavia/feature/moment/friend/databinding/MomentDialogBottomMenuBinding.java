/*
 * Turns the bottom menu dialog layout into a holder for its FrameLayout root and a
 * StateLinearLayout menu. inflate builds the tree, attaches it when asked and calls bind, which
 * makes one lookup and throws if the menu is missing.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


/**
 * Holds the views of R.layout.moment_dialog_bottom_menu. Only menuLayout is looked up, and
 * containerLayout is not a separate view.
 */
public final class MomentDialogBottomMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateLinearLayout menuLayout;

    /**
     * bind sets this from the same object as rootView, so changes through either field affect one
     * view.
     */
    @NonNull
    public final FrameLayout containerLayout;

    public MomentDialogBottomMenuBinding(
            @NonNull FrameLayout rootView,
            @NonNull StateLinearLayout menuLayout,
            @NonNull FrameLayout containerLayout
    ) {
        this.rootView = rootView;
        this.menuLayout = menuLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentDialogBottomMenuBinding bind(@NonNull View rootView) {
        // With only one lookup, a failure always reports menu_layout.
        int id = R.id.menu_layout;
        StateLinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
        // The same cast fills both rootView and containerLayout, so the root must be a FrameLayout
        // for either to be set.
        if (menuLayout != null) {
            // The root view doubles as the container view
            return new MomentDialogBottomMenuBinding(
                    (FrameLayout) rootView,
                    menuLayout,
                    (FrameLayout) rootView
            );
        }
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static MomentDialogBottomMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the returned view as the dialog root for bind. addView below attaches it
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_dialog_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the loading dialog layout: a FrameLayout root holding a UiKitLoadingView under
 * R.id.loading_view. inflateWithParent inflates R.layout.uikit_dialog_loading, adds the root to
 * parent only when isAttach is true, and hands the root to bind. bind builds the binding, or
 * throws when the loading view is missing.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class UikitDialogLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    public UikitDialogLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull UiKitLoadingView loadingView) {
        this.rootLayout = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UikitDialogLoadingBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean isAttach) {
        // attachToRoot stays false so the inflated root, not parent, reaches bind; isAttach true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.uikit_dialog_loading, parent, false);
        if (isAttach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new UikitDialogLoadingBinding((FrameLayout) rootView, loadingView);
        }
        // Only loading_view can fail, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_game_garden_main layout, whose FrameLayout root holds one required
 * RoundedFrameLayout child. inflate builds the tree detached, adds it to parent only when asked,
 * then calls bind, which returns the binding or throws if the child is missing.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.RoundedFrameLayout;


public final class ItemGameGardenMainBinding implements ViewBinding {

    @NonNull
    public final RoundedFrameLayout contentLayout;

    @NonNull
    public final FrameLayout rootLayout;

    public ItemGameGardenMainBinding(@NonNull FrameLayout rootLayout, @NonNull RoundedFrameLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    /**
     * Looks up the child with ID garden_content_layout, not an ID matching the field name.
     * rootView must be a FrameLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ItemGameGardenMainBinding bind(@NonNull View rootView) {
        int i = R.id.garden_content_layout;
        RoundedFrameLayout contentLayout = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (contentLayout != null) {
            return new ItemGameGardenMainBinding((FrameLayout) rootView, contentLayout);
        }
        // Reached only when the lookup returns null. The message carries the full resource name of
        // that ID.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameGardenMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_garden_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds the echo_fragment_more_game_list layout: a LinearLayout root holding a RecyclerView and a
 * UI kit title bar. inflate builds the tree and passes its root to bind. bind requires both
 * children, and if one is missing it throws, naming the first it cannot find.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class EchoFragmentMoreGameListBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout after both lookups succeed, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleBar;

    public EchoFragmentMoreGameListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoFragmentMoreGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.echo_fragment_more_game_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoFragmentMoreGameListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Looked up first, so if both views are missing the message names
            // moreGameRecyclerView.
            id = R.id.moreGameRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.moreGameTitleBar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new EchoFragmentMoreGameListBinding((LinearLayout) rootView, recyclerView,
                    titleBar);
        }
        // id holds the failed id; getResourceName turns it into the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

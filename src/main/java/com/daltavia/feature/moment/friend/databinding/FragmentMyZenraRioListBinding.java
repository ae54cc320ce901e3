/*
 * Turns the layout inflated from R.layout.fragment_my_zenra_rio_list, rooted in a FrameLayout,
 * into a holder for a header, a refresh layout and a RecyclerView. inflate builds the tree,
 * optionally attaches it, then binds it. bind resolves children in the order header, refresh
 * layout, list and throws for the first absent one. A holder from bind has every field non-null,
 * since bind calls the constructor only after every lookup succeeded.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * Holds the views of R.layout.fragment_my_close_friend_list. It uses the same child ids as the
 * followed room list binding, with list_header_layout for headerLayout.
 */
public final class FragmentMyZenraRioListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMyZenraRioListBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull UiKitRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyZenraRioListBinding bind(@NonNull View rootView) {
        // findChildViewById searches rootView's descendants. A null result at any depth leaves id
        // set to the id just tried, e.g. R.id.list_header_layout if the first lookup fails.
        int id = R.id.list_header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The cast requires the inflated root to be a FrameLayout.
                    return new FragmentMyZenraRioListBinding(
                            (FrameLayout) rootView,
                            headerLayout,
                            refreshLayout,
                            recyclerView
                    );
                }
            }
        }
        // Converts the numeric id into its resource name so the exception message names the view
        // rather than a raw integer.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static FragmentMyZenraRioListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_my_zenra_rio_list, parent, false);
        // Attaching needs a non-null parent; with attachToParent false, parent may be null and is
        // only passed to inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

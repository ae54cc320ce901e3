/*
 * Turns the followed-room list layout, rooted in a FrameLayout, into a holder for a header, a
 * refresh layout and a list view. inflate creates the tree detached, adds it to parent only on
 * request, then hands the root to bind. bind resolves the three children in order and stops at the
 * first missing one. Fields are final and set only by the constructor, so a holder keeps the views
 * found at bind time.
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
 * Holds the views of R.layout.fragment_followed_room_list. headerLayout is found under
 * list_header_layout, so the field name and the layout id differ.
 */
public final class FragmentFollowedRoomListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentFollowedRoomListBinding(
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
    public static FragmentFollowedRoomListBinding bind(@NonNull View rootView) {
        // Order is header, refresh layout, list. id is overwritten before each lookup so the throw
        // below reports whichever one came back null, e.g. R.id.refresh_layout when the header
        // exists but the refresh layout does not.
        int id = R.id.list_header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // Requires a FrameLayout root, matching the type getRoot returns; other roots
                    // throw ClassCastException.
                    return new FragmentFollowedRoomListBinding(
                            (FrameLayout) rootView,
                            headerLayout,
                            refreshLayout,
                            recyclerView
                    );
                }
            }
        }
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static FragmentFollowedRoomListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_followed_room_list, parent, false);
        // parent is dereferenced when attaching, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

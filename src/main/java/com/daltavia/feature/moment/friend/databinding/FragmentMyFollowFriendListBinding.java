/*
 * Turns the follow-friend list layout, rooted in a FrameLayout, into a holder for a header, a
 * refresh layout and a RecyclerView. Callers can go through inflate, which inflates without
 * attaching, attaches by hand when asked and then calls bind. bind can also be used directly on an
 * already inflated root. bind checks each child in turn and either calls the constructor with all
 * of them or throws for the first one missing.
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
 * Holds the views of R.layout.fragment_my_follow_friend_list. headerLayout is looked up under
 * list_header_layout, and all three children are required.
 */
public final class FragmentMyFollowFriendListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMyFollowFriendListBinding(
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

    /**
     * The id looked up last is what the error reports: a missing recycler_view, with header and
     * refresh layout present, leaves id at R.id.recycler_view and falls through to the throw.
     */
    @NonNull
    public static FragmentMyFollowFriendListBinding bind(@NonNull View rootView) {
        int id = R.id.list_header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new FragmentMyFollowFriendListBinding(
                            (FrameLayout) rootView,
                            headerLayout,
                            refreshLayout,
                            recyclerView
                    );
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name lets the failing view
        // be found in the layout.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static FragmentMyFollowFriendListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent gives the root layout params from it, and false keeps that root as the
        // returned view so bind searches the right tree.
        View root = inflater.inflate(R.layout.fragment_my_follow_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

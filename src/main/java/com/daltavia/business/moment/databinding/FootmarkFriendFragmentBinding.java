/*
 * Binds the footmark_friend_fragment layout: a FrameLayout root holding a RecyclerView, a
 * UiKitRefreshLayout and a TextView. inflate creates the tree and passes it to bind. bind resolves
 * the three views in order and throws on the first one that is missing, so a returned binding has
 * all fields set.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class FootmarkFriendFragmentBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout root;

    /**
     * recyclerView and refreshLayout are stored under these names, although their layout ids are
     * friendRecyclerView and friendRefreshLayout.
     */
    public FootmarkFriendFragmentBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FootmarkFriendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.footmark_friend_fragment;
        // inflate does not attach, so it returns the layout root that bind expects. A non-null
        // parent only supplies layout params here.
        View view = inflater.inflate(i, parent, false);
        // With attachToParent true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FootmarkFriendFragmentBinding bind(@NonNull View rootView) {
        // i holds the id looked up last, which is reported if that view is missing
        int i = R.id.friendRecyclerView;
        // Lookups use the friend-prefixed ids, so an error names friendRecyclerView or
        // friendRefreshLayout rather than the field name.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = R.id.friendRefreshLayout;
            UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(rootView, i);
            if (uiKitRefreshLayout != null) {
                i = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // Reached only when all three views are found. rootView must be a FrameLayout
                    // for this cast to succeed.
                    return new FootmarkFriendFragmentBinding((FrameLayout) rootView, recyclerView, uiKitRefreshLayout, textView);
                }
            }
        }
        // i holds the failing id, for example R.id.textView when both list views exist but the
        // text view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Connects the fragment_member_ralrirel_friend_received layout, rooted in a FrameLayout, to a
 * refresh layout, a recycler view and a text view. inflate builds the tree and passes its root to
 * bind. bind requires all three views and throws with the name of the first one it cannot find.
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


/**
 * Binding for fragmentMemberRalrirelFriendReceived. The recyclerView field is looked up under
 * receivedRecyclerView, not under recyclerView.
 */
public final class FragmentMemberRalrirelFriendReceivedBinding implements ViewBinding {
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Stores the three views and the root without checks. bind only calls this once every lookup
     * has returned a view.
     */
    public FragmentMemberRalrirelFriendReceivedBinding(@NonNull FrameLayout rootLayout, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMemberRalrirelFriendReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here even when parent is given. A non-null parent is needed
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_member_ralrirel_friend_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberRalrirelFriendReceivedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as refreshLayout, then receivedRecyclerView, then textView. This order
        // decides which id is reported when the layout lacks several of them.
        id = R.id.refreshLayout;
        UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = R.id.receivedRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // Casting rootView to FrameLayout throws ClassCastException if the layout's
                    // root is another type.
                    return new FragmentMemberRalrirelFriendReceivedBinding((FrameLayout) rootView, refreshLayout,
                            recyclerView, textView);
                }
            }
        }
        // Example: if refreshLayout and receivedRecyclerView are found but textView is not, id is
        // R.id.textView and the exception message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the fragment_member_invite_friend layout, rooted in a LinearLayout, to a refresh
 * layout, a recycler view, a title bar and a text view. inflate builds the view tree and passes
 * its root to bind. bind finds the four views by id in a fixed order and throws on the first one
 * that is missing.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class FragmentMemberInviteFriendBinding implements ViewBinding {
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Assigns the fields with no checks. bind reaches this only after all four lookups return
     * non-null views.
     */
    public FragmentMemberInviteFriendBinding(@NonNull LinearLayout rootLayout, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMemberInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only contributes layout params here. Attachment happens below, and it
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_member_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberInviteFriendBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.refreshLayout;
        UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            // The recyclerView field is read from the inviteRecyclerView id. refreshLayout,
            // titleBar and textView use ids that match their names.
            id = R.id.inviteRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.titleBar;
                UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // A root view that is not a LinearLayout makes this cast throw
                        // ClassCastException after all lookups pass.
                        return new FragmentMemberInviteFriendBinding((LinearLayout) rootView, refreshLayout,
                                recyclerView, titleBar, textView);
                    }
                }
            }
        }
        // Example: if refreshLayout is found but inviteRecyclerView is not, id is still
        // R.id.inviteRecyclerView when the ifs fall through. titleBar and textView are never
        // searched, and the message names only the recycler view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

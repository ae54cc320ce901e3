/*
 * Gives typed access to the four required views of the fragment_tab_withdraw_record layout: a
 * loading view, a refresh layout, the withdraw record list and the empty-state text. inflate
 * builds the layout and passes its root to bind. bind finds each view beneath the root and either
 * constructs the binding or throws, naming the first view it could not find.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import resource.LayoutIds;
import app.resource.ResourceIds;

/**
 * Binding for fragment_tab_withdraw_record. Every field is non-null once bind returns. emptyText is
 * declared before refreshLayout but is the last constructor argument, and bind passes arguments in
 * constructor order.
 */
public final class FragmentTabWithdrawRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    /**
     * Filled from R.id.rv_withdraw_record. The redpackage-record binding uses the same field name
     * for a different id.
     */
    @NonNull
    public final RecyclerView recordList;

    public FragmentTabWithdrawRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull UiKitLoadingView loadingView,
            @NonNull UiKitRefreshLayout refreshLayout,
            @NonNull RecyclerView recordList,
            @NonNull TextView emptyText
    ) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recordList = recordList;
        this.emptyText = emptyText;
    }

    /**
     * Inflates detached, so the returned view is the layout's root rather than parent, then
     * attaches it by hand. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentTabWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before each lookup and breaks out on the first null. For example, if only tv_empty
     * is absent, all three earlier lookups succeed, id is left at R.id.tv_empty, and the message
     * names it. A view whose type does not match its local throws ClassCastException at the
     * assignment.
     */
    @NonNull
    public static FragmentTabWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_withdraw_record;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; it is checked only
            // after all four lookups pass.
            return new FragmentTabWithdrawRecordBinding(
                    (ConstraintLayout) rootView, loadingView, refreshLayout, recordList, emptyText
            );
        }
        // Reached only through a break, with id holding the first missing view's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

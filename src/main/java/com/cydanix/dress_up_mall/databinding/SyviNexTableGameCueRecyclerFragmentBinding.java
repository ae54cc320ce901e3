/*
 * Binds the table_game_cue_recycler_fragment layout, including its header as a nested
 * SyviNexTableGameCueHeaderViewBinding. inflate builds the layout and passes the root to bind.
 * bind looks up the header, icon, recycler view, refresh layout and title in that order, and
 * constructs the binding only after all of them are found. A missing direct child ends the lookup
 * with a NullPointerException naming its resource; a missing child inside the header fails in the
 * header's own bind instead.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class SyviNexTableGameCueRecyclerFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Wraps the header child; its avatar and icon are reached through this nested binding, not as
     * fields of this class.
     */
    @NonNull
    public final SyviNexTableGameCueHeaderViewBinding header;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as root, taken by casting the bound view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final TextView title;

    public SyviNexTableGameCueRecyclerFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull SyviNexTableGameCueHeaderViewBinding header,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitRefreshLayout refreshLayout,
            @NonNull TextView title
    ) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SyviNexTableGameCueRecyclerFragmentBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, so the throw can name the view that is missing.
        int viewId;
        missingId: {
        viewId = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }

        // Runs before the remaining lookups, so a header that lacks its avatar throws from the
        // header's bind with R.id.avatar, even if icon or title is also absent here.
        SyviNexTableGameCueHeaderViewBinding header = SyviNexTableGameCueHeaderViewBinding.bind(headerView);

        // Looked up under the fragment root; the header's icon uses a different id,
        // R.id.cueHeaderIcon.
        viewId = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        ConstraintLayout container = (ConstraintLayout) view;

        viewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }

        viewId = R.id.refreshLayout;
        UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
        if (refreshLayout == null) {
            break missingId;
        }

        viewId = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, viewId);
        if (title == null) {
            break missingId;
        }

        // Reached only when every lookup succeeded; the cast requires the root to be a
        // ConstraintLayout.
        return new SyviNexTableGameCueRecyclerFragmentBinding((ConstraintLayout) view, header, icon,
                container, recyclerView, refreshLayout, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static SyviNexTableGameCueRecyclerFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout parameters only. Attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.table_game_cue_recycler_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

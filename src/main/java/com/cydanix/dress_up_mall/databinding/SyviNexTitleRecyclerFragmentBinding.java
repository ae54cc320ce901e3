/*
 * Binds the title_recycler_fragment layout. inflate builds the layout and hands the root to bind,
 * which first binds the header child through SyviNexTitleHeaderViewBinding and then looks up icon,
 * recycler view, refresh layout and title. Each lookup records its id before searching, so the
 * first failure throws a NullPointerException naming exactly that view.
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


/**
 * Binding for the title recycler fragment layout, wrapping a SyviNexTitleHeaderViewBinding for the
 * header. Binding fails as a whole if any required view is absent.
 */
public final class SyviNexTitleRecyclerFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SyviNexTitleHeaderViewBinding header;

    /**
     * Found by R.id.icon under the fragment root; the header's own icon uses R.id.titleHeaderIcon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Same object as root, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    /**
     * Found by R.id.title; the header's title field uses R.id.headerTitle instead.
     */
    @NonNull
    public final TextView title;

    public SyviNexTitleRecyclerFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull SyviNexTitleHeaderViewBinding header,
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
    public static SyviNexTitleRecyclerFragmentBinding bind(@NonNull View view) {
        int viewId;
        // A break from any null check skips the return and reaches the throw with viewId still set
        // to the id that failed.
        missingId: {
        viewId = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }

        // Header failures come from the nested bind with the header's own id, before any later
        // lookup here runs. For example, a header lacking gradientText reports R.id.gradientText
        // even when refreshLayout is also missing.
        SyviNexTitleHeaderViewBinding header = SyviNexTitleHeaderViewBinding.bind(headerView);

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

        // Reached only after all lookups succeed; the cast throws ClassCastException if the root
        // is not a ConstraintLayout.
        return new SyviNexTitleRecyclerFragmentBinding((ConstraintLayout) view, header, icon,
                container, recyclerView, refreshLayout, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static SyviNexTitleRecyclerFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.title_recycler_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the views of the main_syvi_nex_mine layout. inflate builds the layout and passes its root
 * to bind, which requires three children by id and returns a binding only when all of them are
 * present. A missing child stops the lookup and throws a NullPointerException that names that
 * child's resource.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class FragmentMainSyviNexMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found by R.id.mineRecyclerView, so the field name and the layout id differ.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    public FragmentMainSyviNexMineBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitTitleBar titleBar,
            @NonNull ViewPager viewPager
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentMainSyviNexMineBinding bind(@NonNull View view) {
        // Tracks the id currently being sought, so a break leaves it pointing at the missing view
        // for the message below. For example, a layout that lacks titleBar fails with viewId equal
        // to R.id.titleBar and never reaches the viewPager lookup.
        int viewId;
        missingId: {
        viewId = R.id.mineRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }

        viewId = R.id.titleBar;
        UiKitTitleBar titleBar = ViewBindings.findChildViewById(view, viewId);
        if (titleBar == null) {
            break missingId;
        }

        viewId = R.id.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(view, viewId);
        if (viewPager == null) {
            break missingId;
        }

        // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException.
        return new FragmentMainSyviNexMineBinding((ConstraintLayout) view, recyclerView, titleBar,
                viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static FragmentMainSyviNexMineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is given only for layout parameters. Attachment happens below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_syvi_nex_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

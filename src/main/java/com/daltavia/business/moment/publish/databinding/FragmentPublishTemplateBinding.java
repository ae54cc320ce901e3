/*
 * Gives typed access to the views of the publish_template_layout layout. inflate creates the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind finds each required view
 * by id and stops at the first one that is absent, throwing with that id's resource name. getRoot
 * returns the root FrameLayout.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

import app.moment.publish.AppResIdsSecond;

/**
 * Its fields and lookup order follow the same pattern as the mood binding. Only the layout, the
 * ids and the view types differ.
 */
public final class FragmentPublishTemplateBinding implements ViewBinding {
    /**
     * Filled from the view with id R.id.loadingView2, not loadingView.
     */
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * bind passes the root FrameLayout here, so frameLayout and rootLayout refer to the same
     * object.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final FrameLayout rootLayout;

    public FragmentPublishTemplateBinding(@NonNull FrameLayout rootLayout,
            @NonNull UiKitLoadingView loadingView,
            @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2,
            @NonNull RecyclerView recyclerView3,
            @NonNull UiKitTitleBar titleBar,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.frameLayout = frameLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPublishTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params taken from the parent. The
        // root is added explicitly below only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.publish_template_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishTemplateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the missing view. The
            // first failure ends the search.
            id = R.id.loadingView2;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This cast runs right after the loading view is found. A root that is not a
            // FrameLayout therefore throws ClassCastException before the recycler, title bar and
            // text lookups.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.templateRecyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = R.id.templateRecyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.templateRecyclerView3;
            RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }
            id = R.id.templateTitleBar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.templateTextView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.templateTextView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.templateTextView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast rootView fills rootLayout, and the local rootLayout, which is the same
            // object, fills the frameLayout parameter.
            return new FragmentPublishTemplateBinding((FrameLayout) rootView, loadingView, rootLayout, recyclerView1, recyclerView2, recyclerView3, titleBar, textView1, textView2, textView3);
        }
        // getResourceName converts the numeric id to its package:type/name form, so the thrown
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

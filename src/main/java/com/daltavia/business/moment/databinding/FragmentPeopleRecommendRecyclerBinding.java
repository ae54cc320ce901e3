/*
 * Connects the fragment_people_recommend_recycler layout, whose root is a ConstraintLayout, to an
 * image, a loading view, a recycler view and a refresh layout. inflate builds the tree and hands
 * its root to bind. bind finds those four children by id and throws on the first one that is
 * missing. The contentLayout field is not a child lookup at all: bind sets it to the root view
 * itself.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class FragmentPeopleRecommendRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    /**
     * This holds the same ConstraintLayout object as contentLayout, since bind passes rootView for
     * both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Assigns the fields without checks. Through bind, rootLayout and contentLayout arrive as one
     * and the same view.
     */
    public FragmentPeopleRecommendRecyclerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull UiKitLoadingView loadingView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull UiKitRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPeopleRecommendRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The root is only added to parent below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_people_recommend_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeopleRecommendRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // imageView is found under recommendImage and recyclerView under recommendRecyclerView.
        // loadingView and refreshLayout use ids matching their names.
        id = R.id.recommendImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                // contentLayout is rootView cast, with no id lookup and no null check. Because id
                // is not changed here, no failure message can name it. A root that is not a
                // ConstraintLayout throws ClassCastException here, before the recycler view is
                // searched.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.recommendRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.refreshLayout;
                    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        return new FragmentPeopleRecommendRecyclerBinding((ConstraintLayout) rootView, imageView,
                                loadingView, contentLayout, recyclerView, refreshLayout);
                    }
                }
            }
        }
        // Example: if recommendImage and loadingView exist but recommendRecyclerView does not, id
        // is R.id.recommendRecyclerView and refreshLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

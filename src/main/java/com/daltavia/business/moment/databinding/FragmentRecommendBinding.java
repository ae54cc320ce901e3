/*
 * Connects the fragment_recommend layout, rooted in a ConstraintLayout, to a recycler view, a tab
 * layout, a location text view and a view pager. inflate builds the view tree and hands its root
 * to bind. bind requires all four views and either returns the binding or throws naming the
 * missing one. getRoot gives back the ConstraintLayout for the fragment to display.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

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
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;


public final class FragmentRecommendBinding implements ViewBinding {
    @NonNull
    public final TextView tvLocationRequest;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiKitTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views with no checks. bind calls this only after each of the four lookups returns
     * a view.
     */
    public FragmentRecommendBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull UiKitTabLayout tabLayout, @NonNull TextView tvLocationRequest, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvLocationRequest = tvLocationRequest;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. A non-null parent only supplies layout
        // params, and attachToParent true requires parent to be non-null for the addView call
        // below.
        View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View rootView) {
        // Lookup order is feedRecyclerView, tabLayout, tvLocationRequest, viewPager. The first one missing
        // is named in the exception.
        int id;
        // The recyclerView field is read from feedRecyclerView. tabLayout, tvLocationRequest and
        // viewPager use ids equal to their field names.
        id = R.id.feedRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.tabLayout;
            UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.tvLocationRequest;
                TextView tvLocationRequest = ViewBindings.findChildViewById(rootView, id);
                if (tvLocationRequest != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // rootView must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all four views are found.
                        return new FragmentRecommendBinding((ConstraintLayout) rootView, recyclerView, tabLayout,
                                tvLocationRequest, viewPager);
                    }
                }
            }
        }
        // Example: if feedRecyclerView and tabLayout exist but tvLocationRequest does not, id is
        // R.id.tvLocationRequest. viewPager is never searched, and the message carries the
        // resource name of tvLocationRequest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

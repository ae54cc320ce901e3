/*
 * Gives typed access to the twelve child views of the tourist_moment_tab_fragment layout under a
 * ConstraintLayout root: five images, two tab layouts, two ViewPagers, two publish guide views and
 * a divider. inflate creates the layout detached, attaches it by hand on request and passes the
 * root to bind. bind resolves every child by ID and throws a NullPointerException naming the first
 * missing one, so a binding is never built with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.business.moment.view.MomentPublishMoodGuideView;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.feature.moment.common.view.MomentPublishEnterGuideView;


/**
 * Instances are immutable, since every field is final and set once by the constructor.
 */
public final class TouristMomentTabFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final MomentPublishMoodGuideView moodGuideView;

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final UiKitTabLayout secondTabLayout;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ViewPager secondViewPager;

    @NonNull
    public final MomentPublishEnterGuideView enterGuideView;

    @NonNull
    public final View dividerView;

    /**
     * Parameters are positional and several share a type (five ImageViews, two UiKitTabLayouts,
     * two ViewPagers), so swapped arguments would still compile; bind passes them in declaration
     * order.
     */
    public TouristMomentTabFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull MomentPublishMoodGuideView moodGuideView,
            @NonNull UiKitTabLayout tabLayout, @NonNull UiKitTabLayout secondTabLayout,
            @NonNull ImageView imageView5, @NonNull ViewPager viewPager,
            @NonNull ViewPager secondViewPager, @NonNull MomentPublishEnterGuideView enterGuideView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.moodGuideView = moodGuideView;
        this.tabLayout = tabLayout;
        this.secondTabLayout = secondTabLayout;
        this.imageView5 = imageView5;
        this.viewPager = viewPager;
        this.secondViewPager = secondViewPager;
        this.enterGuideView = enterGuideView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TouristMomentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout root instead of parent;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.tourist_moment_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouristMomentTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order below. When several views are missing, id holds the first
        // one that failed when the block is left, and only that one is reported.
        missingId: {
            id = R.id.tourist_image_1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.tourist_image_2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.tourist_image_3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.tourist_image_4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.tourist_mood_guide;
            // findChildViewById casts to the target type without a check, so a view with this ID
            // but another class throws ClassCastException at this assignment instead of taking the
            // missing-ID path.
            MomentPublishMoodGuideView moodGuideView = ViewBindings.findChildViewById(rootView, id);
            if (moodGuideView == null) {
                break missingId;
            }

            id = R.id.tourist_tab_layout;
            UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tourist_second_tab_layout;
            UiKitTabLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondTabLayout == null) {
                break missingId;
            }

            id = R.id.tourist_image_5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.tourist_view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tourist_second_view_pager;
            ViewPager secondViewPager = ViewBindings.findChildViewById(rootView, id);
            if (secondViewPager == null) {
                break missingId;
            }

            id = R.id.tourist_enter_guide;
            MomentPublishEnterGuideView enterGuideView = ViewBindings.findChildViewById(rootView, id);
            if (enterGuideView == null) {
                break missingId;
            }

            id = R.id.tourist_divider;
            // Declared as plain View, so any widget type with this ID is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here even if all
            // children were found.
            return new TouristMomentTabFragmentBinding((ConstraintLayout) rootView, imageView1,
                    imageView2, imageView3, imageView4, moodGuideView, tabLayout, secondTabLayout,
                    imageView5, viewPager, secondViewPager, enterGuideView, dividerView);
        }
        // Example: if tourist_tab_layout is absent, the first five lookups succeed, the sixth
        // breaks out, and the message names tourist_tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

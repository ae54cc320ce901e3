/*
 * Gives typed access to the views of one inflated layout. inflate creates the view tree without
 * attaching it, adds it to the parent when asked, and hands the root to bind. bind looks up each
 * required child by resource id in a fixed order and passes them all to the constructor. Lookup
 * stops at the first child it cannot find, and the exception names that child's resource id, so a
 * layout edit that drops a view fails at bind time rather than later. Instances hold view
 * references and no other state.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.feature.echo.echo_api.other.tablayout.ScaleTabLayout;
import com.cydanix.feature.echo.echo_api.view.CustomViewPager;


/**
 * Typed handles to the views of the echo_fragment_tab_cydanix_new layout. Each field is non-null
 * after bind, since any absent view aborts binding with an exception.
 */
public final class EchoFragmentTabCydanixNewBinding implements ViewBinding {
    /**
     * The inflated root view; getRoot returns it, and bind fills it by casting the view it was
     * given.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView micImage;

    @NonNull
    public final ImageView filterImage;

    @NonNull
    public final ImageView helpImage;

    /**
     * Holds the same object as root, since bind fills both from the cast rootView.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Filled from the view with id bannerLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ScaleTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Stores each view as given, with no checks of its own; bind only calls it once every lookup
     * has returned non-null.
     */
    public EchoFragmentTabCydanixNewBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView closeImage, @NonNull ImageView backImage,
            @NonNull ImageView searchImage, @NonNull ImageView shareImage,
            @NonNull ImageView moreImage, @NonNull ImageView micImage,
            @NonNull ImageView filterImage, @NonNull ImageView helpImage,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout tabContainer, @NonNull RelativeLayout headerLayout,
            @NonNull ScaleTabLayout tabLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull CustomViewPager viewPager) {
        this.root = root;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.micImage = micImage;
        this.filterImage = filterImage;
        this.helpImage = helpImage;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout; this is the same object bind cast
     * from rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EchoFragmentTabCydanixNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // the parent without adding the view; adding happens below, so the view enters the parent
        // at most once.
        View root = inflater.inflate(R.layout.echo_fragment_tab_cydanix_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout or the casts below throw ClassCastException, and each id
     * must resolve to a descendant of the declared type, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public static EchoFragmentTabCydanixNewBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was missing.
        int id;
        // Breaking out of this block skips the return and reaches the throw below; for example, if
        // closeImage is found but backImage is not, id is R.id.backImage when control leaves.
        missingId: {
            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.searchImage;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            // The shareImage field takes the view whose id is iconImage.
            id = R.id.iconImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.moreImage;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.micImage;
            ImageView micImage = ViewBindings.findChildViewById(rootView, id);
            if (micImage == null) {
                break missingId;
            }

            id = R.id.filterImage;
            ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.helpImage;
            ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            // Needs no lookup or null check, because the root itself serves as topLayout.
            ConstraintLayout topLayout = (ConstraintLayout) rootView;

            id = R.id.bannerLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new EchoFragmentTabCydanixNewBinding((ConstraintLayout) rootView, closeImage,
                    backImage, searchImage, shareImage, moreImage, micImage, filterImage, helpImage,
                    topLayout, contentLayout, tabContainer, headerLayout, tabLayout, titleText,
                    subtitleText, viewPager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a NullPointerException whichever view is missing; only the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the echo_fragment_tab_zdz layout to typed, final fields so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by resource ID in a fixed order and stops at the
 * first one that is absent; otherwise it passes all of them to the constructor, which only stores
 * them. A missing child ends in a NullPointerException naming that child's resource entry, so a
 * binding that bind returns holds every view. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


/**
 * All fields are public and final, so a binding keeps pointing at the same view objects; if the
 * layout is inflated again, a new binding has to be made with bind or inflate.
 */
public final class EchoFragmentTabZdzBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind passes the same object here
     * and to rootConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout topFrameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final FrameLayout thirdFrameLayout;

    @NonNull
    public final FrameLayout fourthFrameLayout;

    @NonNull
    public final FrameLayout fifthFrameLayout;

    @NonNull
    public final FrameLayout sixthFrameLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final ImageView sixthImageView;

    @NonNull
    public final ImageView seventhImageView;

    @NonNull
    public final ImageView eighthImageView;

    @NonNull
    public final ImageView ninthImageView;

    @NonNull
    public final ImageView tenthImageView;

    @NonNull
    public final UiKitSVGAImageView svgImageView;

    /**
     * Not found by ID: bind fills it with the root view itself, so it is the same instance as
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final ConstraintLayout fourthConstraintLayout;

    @NonNull
    public final ConstraintLayout fifthConstraintLayout;

    @NonNull
    public final ConstraintLayout sixthConstraintLayout;

    @NonNull
    public final ConstraintLayout seventhConstraintLayout;

    @NonNull
    public final ConstraintLayout eighthConstraintLayout;

    @NonNull
    public final ConstraintLayout ninthConstraintLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout tenthConstraintLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;
    public EchoFragmentTabZdzBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout topFrameLayout, @NonNull FrameLayout secondFrameLayout,
            @NonNull FrameLayout thirdFrameLayout, @NonNull FrameLayout fourthFrameLayout,
            @NonNull FrameLayout fifthFrameLayout, @NonNull FrameLayout sixthFrameLayout,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
            @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
            @NonNull ImageView sixthImageView, @NonNull ImageView seventhImageView,
            @NonNull UiKitSVGAImageView svgImageView,
            @NonNull ImageView eighthImageView, @NonNull ImageView ninthImageView,
            @NonNull ImageView tenthImageView,
            @NonNull ConstraintLayout rootConstraintLayout,
            @NonNull ConstraintLayout secondConstraintLayout,
            @NonNull ConstraintLayout thirdConstraintLayout,
            @NonNull ConstraintLayout fourthConstraintLayout,
            @NonNull ConstraintLayout fifthConstraintLayout,
            @NonNull ConstraintLayout sixthConstraintLayout,
            @NonNull ConstraintLayout seventhConstraintLayout,
            @NonNull ConstraintLayout eighthConstraintLayout,
            @NonNull ConstraintLayout ninthConstraintLayout,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull StateLinearLayout stateLinearLayout,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout tenthConstraintLayout, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        // Fields are assigned from the parameters one to one; rootView goes to rootLayout here,
        // while rootConstraintLayout gets its own argument, which bind sets to the same root.
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerLayout = headerLayout;
        this.topFrameLayout = topFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.thirdFrameLayout = thirdFrameLayout;
        this.fourthFrameLayout = fourthFrameLayout;
        this.fifthFrameLayout = fifthFrameLayout;
        this.sixthFrameLayout = sixthFrameLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.sixthImageView = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.eighthImageView = eighthImageView;
        this.ninthImageView = ninthImageView;
        this.tenthImageView = tenthImageView;
        this.svgImageView = svgImageView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.fifthConstraintLayout = fifthConstraintLayout;
        this.sixthConstraintLayout = sixthConstraintLayout;
        this.seventhConstraintLayout = seventhConstraintLayout;
        this.eighthConstraintLayout = eighthConstraintLayout;
        this.ninthConstraintLayout = ninthConstraintLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.stateLinearLayout = stateLinearLayout;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tenthConstraintLayout = tenthConstraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
        // a cast.
        return rootLayout;
    }

    /**
     * Creates the view tree and its binding in one step. When attachToParent is true, parent has
     * to be non-null because addView is called on it; when it is false, parent may be null and
     * only lets the inflater produce layout parameters.
     */
    @NonNull
    public static EchoFragmentTabZdzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent, which bind needs; the root still gets layout parameters generated from
        // parent when parent is non-null.
        View root = inflater.inflate(R.layout.echo_fragment_tab_zdz, parent, false);
        // Adding the root by hand afterwards gives the same hierarchy as attaching during
        // inflation, while keeping the reference to the layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view still throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Use this when the view tree already exists. rootView must be the root of
     * echo_fragment_tab_zdz, since it is cast to ConstraintLayout (a ClassCastException otherwise)
     * and searched for every ID below.
     */
    @NonNull
    public static EchoFragmentTabZdzBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it still names the view that was
        // missing, which the error message then reports.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call, so
        // control reaches the code after the block only on failure. With several views missing,
        // only the first in this order is reported: if both headerLayout and toolbar are absent,
        // the message names headerLayout.
        missingId: {
            id = R.id.appBar;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when no view has the ID. Its
            // generic result is cast to the variable's type on assignment.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.topFrame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.secondFrame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = R.id.thirdFrame;
            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = R.id.fourthFrame;
            FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
            if (fourthFrame == null) {
                break missingId;
            }

            id = R.id.fifthFrame;
            FrameLayout fifthFrame = ViewBindings.findChildViewById(rootView, id);
            if (fifthFrame == null) {
                break missingId;
            }

            id = R.id.sixthFrame;
            FrameLayout sixthFrame = ViewBindings.findChildViewById(rootView, id);
            if (sixthFrame == null) {
                break missingId;
            }

            // Ten plain ImageViews are required. Because the assignment casts the found view, a
            // view with this ID of another type throws ClassCastException rather than taking the
            // missing-view path.
            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.fifthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.sixthImage;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.seventhImage;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            // The SVGA view is checked between the seventh and eighth image, the same position it
            // has in the constructor call.
            id = R.id.svg;
            UiKitSVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
            if (svg == null) {
                break missingId;
            }

            id = R.id.eighthImage;
            ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
            if (eighthImage == null) {
                break missingId;
            }

            id = R.id.ninthImage;
            ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
            if (ninthImage == null) {
                break missingId;
            }

            id = R.id.tenthImage;
            ImageView tenthImage = ViewBindings.findChildViewById(rootView, id);
            if (tenthImage == null) {
                break missingId;
            }

            // The root view itself is also exposed as a separate field
            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

            // Lookups go on with the second constraint layout because the first one is the root,
            // taken from rootView without a search.
            id = R.id.secondConstraint;
            ConstraintLayout secondConstraint = ViewBindings.findChildViewById(rootView, id);
            if (secondConstraint == null) {
                break missingId;
            }

            id = R.id.thirdConstraint;
            ConstraintLayout thirdConstraint = ViewBindings.findChildViewById(rootView, id);
            if (thirdConstraint == null) {
                break missingId;
            }

            id = R.id.fourthConstraint;
            ConstraintLayout fourthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (fourthConstraint == null) {
                break missingId;
            }

            id = R.id.fifthConstraint;
            ConstraintLayout fifthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (fifthConstraint == null) {
                break missingId;
            }

            id = R.id.sixthConstraint;
            ConstraintLayout sixthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (sixthConstraint == null) {
                break missingId;
            }

            id = R.id.seventhConstraint;
            ConstraintLayout seventhConstraint = ViewBindings.findChildViewById(rootView, id);
            if (seventhConstraint == null) {
                break missingId;
            }

            id = R.id.eighthConstraint;
            ConstraintLayout eighthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (eighthConstraint == null) {
                break missingId;
            }

            id = R.id.ninthConstraint;
            ConstraintLayout ninthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (ninthConstraint == null) {
                break missingId;
            }

            id = R.id.secondLinear;
            LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
            if (secondLinear == null) {
                break missingId;
            }

            // The remaining lookups mix framework and project view types, and each one is held to
            // the same rule: found by ID under rootView, or the binding is not built.
            id = R.id.stateLinear;
            StateLinearLayout stateLinear = ViewBindings.findChildViewById(rootView, id);
            if (stateLinear == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The list view is kept only as a reference; this class sets no adapter or layout
            // manager on it.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Toolbar is the AndroidX appcompat class, per the import, so a layout that uses the
            // platform android.widget.Toolbar under this ID fails the cast.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tenthConstraint;
            ConstraintLayout tenthConstraint = ViewBindings.findChildViewById(rootView, id);
            if (tenthConstraint == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Last required lookup; getting past this check means all 40 looked-up views were
            // found.
            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so rootLayout and
            // rootConstraintLayout refer to the same object; the remaining arguments follow the
            // constructor's parameter order exactly.
            return new EchoFragmentTabZdzBinding((ConstraintLayout) rootView, appBarLayout,
                    collapsingToolbarLayout, headerLayout, topFrame, secondFrame, thirdFrame, fourthFrame,
                    fifthFrame, sixthFrame, firstImage, secondImage, thirdImage, fourthImage,
                    fifthImage, sixthImage, seventhImage, svg, eighthImage, ninthImage, tenthImage,
                    rootConstraint, secondConstraint, thirdConstraint, fourthConstraint, fifthConstraint,
                    sixthConstraint, seventhConstraint, eighthConstraint, ninthConstraint, secondLinear,
                    stateLinear, refreshLayout, relativeLayout, recyclerView, toolbar, tenthConstraint,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        // Turns the numeric ID into its full resource name (package, type and entry), so the
        // message identifies which layout child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces to callers as this NullPointerException,
        // whether they called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

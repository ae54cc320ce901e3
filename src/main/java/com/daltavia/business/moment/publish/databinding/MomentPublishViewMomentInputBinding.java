package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Holds direct references to every identified view in the moment input layout, fetched once so
 * callers avoid repeated lookups. Each field is final and non-null for the binding's lifetime.
 */
public final class MomentPublishViewMomentInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final ImageView sixthImageView;

    @NonNull
    public final LinearLayout fourthLinearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout fifthLinearLayout;

    @NonNull
    public final LinearLayout sixthLinearLayout;

    @NonNull
    public final LinearLayout seventhLinearLayout;

    @NonNull
    public final ImageView seventhImageView;

    @NonNull
    public final LinearLayout eighthLinearLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final LinearLayout ninthLinearLayout;

    @NonNull
    public final ImageView eighthImageView;

    @NonNull
    public final LinearLayout tenthLinearLayout;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final LinearLayout eleventhLinearLayout;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final LinearLayout twelfthLinearLayout;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final StateTextView stateTextView;

    /**
     * Parameters arrive in the same order that bind passes them. With this many neighbours of the
     * same type, the compiler cannot catch a transposed pair. Keep this list, the assignments
     * below and the call in bind in step.
     */
    public MomentPublishViewMomentInputBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout firstLinearLayout, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull LinearLayout secondLinearLayout,
            @NonNull TextView firstTextView, @NonNull FlexboxLayout flexboxLayout,
            @NonNull LinearLayout thirdLinearLayout, @NonNull ImageView thirdImageView,
            @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
            @NonNull ImageView sixthImageView, @NonNull LinearLayout fourthLinearLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout fifthLinearLayout,
            @NonNull LinearLayout sixthLinearLayout, @NonNull LinearLayout seventhLinearLayout,
            @NonNull ImageView seventhImageView, @NonNull LinearLayout eighthLinearLayout,
            @NonNull RecyclerView firstRecyclerView, @NonNull TextView secondTextView,
            @NonNull LinearLayout ninthLinearLayout, @NonNull ImageView eighthImageView,
            @NonNull LinearLayout tenthLinearLayout, @NonNull TextView thirdTextView,
            @NonNull RecyclerView secondRecyclerView, @NonNull TextView fourthTextView,
            @NonNull LinearLayout eleventhLinearLayout, @NonNull TextView fifthTextView,
            @NonNull LinearLayout twelfthLinearLayout, @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView, @NonNull StateTextView stateTextView) {
        this.rootLayout = rootLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.secondLinearLayout = secondLinearLayout;
        this.firstTextView = firstTextView;
        this.flexboxLayout = flexboxLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.sixthImageView = sixthImageView;
        this.fourthLinearLayout = fourthLinearLayout;
        this.relativeLayout = relativeLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.seventhLinearLayout = seventhLinearLayout;
        this.seventhImageView = seventhImageView;
        this.eighthLinearLayout = eighthLinearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondTextView = secondTextView;
        this.ninthLinearLayout = ninthLinearLayout;
        this.eighthImageView = eighthImageView;
        this.tenthLinearLayout = tenthLinearLayout;
        this.thirdTextView = thirdTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.fourthTextView = fourthTextView;
        this.eleventhLinearLayout = eleventhLinearLayout;
        this.fifthTextView = fifthTextView;
        this.twelfthLinearLayout = twelfthLinearLayout;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.stateTextView = stateTextView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout; this is the same object that bind
     * received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The returned binding's root is attached to parent only when attachToRoot is true. Otherwise
     * the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static MomentPublishViewMomentInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with the parent but with attachToRoot false lets the inflater build layout
        // params from the parent. The actual attach is left to the explicit addView below.
        View root = inflater.inflate(R.layout.moment_publish_view_moment_input, parent, false);
        // When attachToRoot is true, parent must be non-null. The new view is appended as the
        // parent's last child.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed child id must be present under rootView, because none of the views is optional.
     * A layout variant lacking any one of them fails here.
     */
    @NonNull
    public static MomentPublishViewMomentInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup
        // and its resource name is reported in the exception below.
        int id;
        // In this labelled block, a break skips the constructor call and falls through to the
        // error path. Completing every lookup returns from inside the block.
        missingId: {
            // id is reassigned before each lookup so that it always names the view currently being
            // searched for.
            id = R.id.firstLinearLayout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.firstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.secondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.secondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.thirdLinearLayout;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = R.id.thirdImageView;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.fourthImageView;
            ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.fifthImageView;
            ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            id = R.id.sixthImageView;
            ImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
            if (sixthImageView == null) {
                break missingId;
            }

            id = R.id.fourthLinearLayout;
            LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.fifthLinearLayout;
            LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLinearLayout == null) {
                break missingId;
            }

            id = R.id.sixthLinearLayout;
            LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthLinearLayout == null) {
                break missingId;
            }

            id = R.id.seventhLinearLayout;
            LinearLayout seventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhLinearLayout == null) {
                break missingId;
            }

            id = R.id.seventhImageView;
            ImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
            if (seventhImageView == null) {
                break missingId;
            }

            id = R.id.eighthLinearLayout;
            LinearLayout eighthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthLinearLayout == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.ninthLinearLayout;
            LinearLayout ninthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (ninthLinearLayout == null) {
                break missingId;
            }

            id = R.id.eighthImageView;
            ImageView eighthImageView = ViewBindings.findChildViewById(rootView, id);
            if (eighthImageView == null) {
                break missingId;
            }

            id = R.id.tenthLinearLayout;
            LinearLayout tenthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (tenthLinearLayout == null) {
                break missingId;
            }

            id = R.id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.fourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.eleventhLinearLayout;
            LinearLayout eleventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLinearLayout == null) {
                break missingId;
            }

            id = R.id.fifthTextView;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.twelfthLinearLayout;
            LinearLayout twelfthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLinearLayout == null) {
                break missingId;
            }

            id = R.id.sixthTextView;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = R.id.seventhTextView;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            // This is the last required lookup. A new required view needs its own lookup before
            // the return, and it must be passed to the constructor in its field position.
            id = R.id.stateTextView;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level view is a ConstraintLayout. Any other root
            // type throws ClassCastException here, after every child has already been found. The
            // arguments are positional and many share a type, so swapping two LinearLayouts or two
            // TextViews still compiles but binds the wrong views.
            return new MomentPublishViewMomentInputBinding((ConstraintLayout) rootView,
                    firstLinearLayout, firstImageView, secondImageView, secondLinearLayout,
                    firstTextView, flexboxLayout, thirdLinearLayout, thirdImageView,
                    fourthImageView, fifthImageView, sixthImageView, fourthLinearLayout,
                    relativeLayout, fifthLinearLayout, sixthLinearLayout, seventhLinearLayout,
                    seventhImageView, eighthLinearLayout, firstRecyclerView, secondTextView,
                    ninthLinearLayout, eighthImageView, tenthLinearLayout, thirdTextView,
                    secondRecyclerView, fourthTextView, eleventhLinearLayout, fifthTextView,
                    twelfthLinearLayout, sixthTextView, seventhTextView, stateTextView);
        }
        // This is reached only through a break, so id holds the identifier of the first child that
        // was not found. getResourceName turns it into the package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws instead of returning null, so callers never receive a binding with
        // an absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the R.layout.moment_state_card layout, whose root is a FrameLayout, to typed fields for
 * seven children looked up by id plus the root. inflate builds the layout and passes it to bind,
 * and bind can also be called on a view already inflated from it. bind checks the children in a
 * fixed order and stops at the first missing one with a NullPointerException naming it, so a
 * binding object exists only when every field is non-null. The frameLayout field is not found by
 * id but is the root view itself.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.CustomLinearLayout;
import com.daltavia.business.moment.view.MomentCardCommentView;
import com.daltavia.business.moment.view.MomentCardFooterView;
import com.daltavia.business.moment.view.MomentStateCardHeaderView;


public final class MomentStateCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MomentCardCommentView commentView;

    @NonNull
    public final MomentCardFooterView footerView;

    @NonNull
    public final MomentStateCardHeaderView headerView;

    @NonNull
    public final CustomLinearLayout contentLayout;

    /**
     * Refers to the same object as rootView, since bind fills both from the view it receives.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    @NonNull
    public final View shadowView;

    public MomentStateCardBinding(@NonNull FrameLayout rootView,
            @NonNull MomentCardCommentView commentView, @NonNull MomentCardFooterView footerView,
            @NonNull MomentStateCardHeaderView headerView,
            @NonNull CustomLinearLayout contentLayout, @NonNull FrameLayout frameLayout,
            @NonNull View divider, @NonNull TextView label, @NonNull View shadowView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.label = label;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentStateCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_state_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentStateCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, it names the view that was
        // missing rather than the last one found.
        missingId: {
            id = R.id.state_card_comment_view;
            MomentCardCommentView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.state_card_footer_view;
            MomentCardFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.state_card_header_view;
            MomentStateCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.state_card_content_layout;
            CustomLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Not an id lookup: the root is cast directly, so this step never breaks out of the
            // block, and a root that is not a FrameLayout throws ClassCastException here, before
            // the divider, label and shadow lookups run.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.state_card_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.state_card_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.state_card_shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The root is cast a second time; both casts yield the same object, so rootView and
            // frameLayout always match.
            return new MomentStateCardBinding((FrameLayout) rootView, commentView, footerView,
                    headerView, contentLayout, frameLayout, divider, label, shadowView);
        }
        // getResourceName turns the numeric id into its readable resource name for the message;
        // for example, if the comment and footer views are found but the header view is absent, id
        // still holds R.id.state_card_header_view here and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

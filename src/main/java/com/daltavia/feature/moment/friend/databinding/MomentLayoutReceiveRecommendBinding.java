/*
 * Binds an already-inflated view tree to typed references without inflating anything itself. bind
 * looks up each required child by resource ID under the given root and passes the results to the
 * constructor, which keeps them in public final fields for callers to use directly. Lookups run in
 * a fixed order and stop at the first child that is not found. That child's ID is turned into a
 * resource name and reported in a NullPointerException. getRoot returns the root passed to bind,
 * cast to ConstraintLayout.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MomentLayoutReceiveRecommendBinding implements ViewBinding {
    /**
     * Found by R.id.firstLinearLayoutId; layoutAnimateChild2 below comes from
     * R.id.secondLinearLayoutId.
     */
    @NonNull
    public final LinearLayout layoutAnimateChild1;
    @NonNull
    public final ImageView ivMiddleAvatar;
    /**
     * Found by R.id.contentTextViewId, while tvTips uses R.id.subtitleTextViewId and tvTargetName
     * uses R.id.titleTextViewId.
     */
    @NonNull
    public final TextView tvFriendListTip;
    @NonNull
    public final ImageView ivTargetAvatar;
    @NonNull
    public final ConstraintLayout layoutAnimateArea0;
    /**
     * The root view passed to bind, cast to ConstraintLayout. The layoutAnimateArea0 field refers to this
     * same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutAnimateChild2;
    /**
     * Found by R.id.actionStateTextViewId; tvUnlike comes from R.id.stateTextViewId instead.
     */
    @NonNull
    public final StateTextView tvApply;
    @NonNull
    public final RecyclerView rvCommonFriend;
    @NonNull
    public final StateTextView tvUnlike;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTargetName;
    /**
     * Stores every argument as given, with no lookup or null check. The parameter order differs
     * from the field declaration order, so any direct caller must follow this parameter list.
     */
    public MomentLayoutReceiveRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutAnimateChild1, @NonNull LinearLayout layoutAnimateChild2, @NonNull RecyclerView rvCommonFriend, @NonNull TextView tvTargetName, @NonNull ImageView ivMiddleAvatar, @NonNull StateTextView tvUnlike, @NonNull TextView tvFriendListTip, @NonNull TextView tvTips, @NonNull StateTextView tvApply, @NonNull ConstraintLayout layoutAnimateArea0, @NonNull ImageView ivTargetAvatar) {
        this.rootView = rootView;
        this.layoutAnimateChild1 = layoutAnimateChild1;
        this.layoutAnimateChild2 = layoutAnimateChild2;
        this.rvCommonFriend = rvCommonFriend;
        this.tvTargetName = tvTargetName;
        this.ivMiddleAvatar = ivMiddleAvatar;
        this.tvUnlike = tvUnlike;
        this.tvFriendListTip = tvFriendListTip;
        this.tvTips = tvTips;
        this.tvApply = tvApply;
        this.layoutAnimateArea0 = layoutAnimateArea0;
        this.ivTargetAvatar = ivTargetAvatar;
    }

    @NonNull
    public static MomentLayoutReceiveRecommendBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. On failure it therefore still holds the ID of the
        // first missing child, which the error message below reports.
        int id = R.id.firstLinearLayoutId;
        LinearLayout layoutAnimateChild1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Because the checks are nested, a later child is never looked up once an earlier one is
        // missing. For example, if recyclerViewId is absent, id stays at that value and both
        // LinearLayouts already found are discarded.
        if (layoutAnimateChild1 != null) {
            id = R.id.secondLinearLayoutId;
            LinearLayout layoutAnimateChild2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAnimateChild2 != null) {
                id = R.id.recyclerViewId;
                RecyclerView rvCommonFriend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvCommonFriend != null) {
                    id = R.id.titleTextViewId;
                    TextView tvTargetName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTargetName != null) {
                        id = R.id.imageViewId;
                        ImageView ivMiddleAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivMiddleAvatar != null) {
                            id = R.id.stateTextViewId;
                            StateTextView tvUnlike = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvUnlike != null) {
                                id = R.id.contentTextViewId;
                                TextView tvFriendListTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvFriendListTip != null) {
                                    id = R.id.subtitleTextViewId;
                                    TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTips != null) {
                                        id = R.id.actionStateTextViewId;
                                        StateTextView tvApply = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvApply != null) {
                                            // layoutAnimateArea0 is the root itself rather than a
                                            // looked-up child, so it needs no null check. A root
                                            // that is not a ConstraintLayout fails here with
                                            // ClassCastException.
                                            ConstraintLayout layoutAnimateArea0 = (ConstraintLayout) rootView;
                                            id = R.id.iconImageViewId;
                                            ImageView ivTargetAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivTargetAvatar != null) {
                                                // The root is cast a second time for the rootView
                                                // parameter, so rootView and layoutAnimateArea0 are
                                                // the same object.
                                                return new MomentLayoutReceiveRecommendBinding((ConstraintLayout) rootView, layoutAnimateChild1, layoutAnimateChild2, rvCommonFriend, tvTargetName, ivMiddleAvatar, tvUnlike, tvFriendListTip, tvTips, tvApply, layoutAnimateArea0, ivTargetAvatar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into its resource name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

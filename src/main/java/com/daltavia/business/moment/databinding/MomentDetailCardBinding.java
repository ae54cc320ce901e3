/*
 * Gives typed access to the views of the moment detail card layout. inflate creates the layout and
 * hands its root to bind, which looks up fourteen child ids one after another. bind either builds
 * the binding from all of them or throws an exception naming the first id it could not find. The
 * root FrameLayout fills both rootView and frameContainer, so these two fields hold the same
 * object, and getRoot returns it. Instances only hold view references and keep no other state.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.daltavia.business.moment.view.CustomLinearLayout;
import com.daltavia.business.moment.view.MomentDetailCardFooterView;
import com.daltavia.business.moment.view.MomentDetailCardHeaderView;
import com.daltavia.business.moment.view.MomentDragImageViewLayout;
import com.daltavia.business.moment.view.MomentVideoView;
import com.daltavia.business.moment.view.NewMultiImageViewLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MomentDetailCardBinding implements ViewBinding {

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final MomentDragImageViewLayout dragImageLayout;

    @NonNull
    public final MomentDetailCardFooterView footerView;

    /**
     * Holds the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final MomentDetailCardHeaderView headerView;

    @NonNull
    public final CustomLinearLayout customLayout;

    @NonNull
    public final NewMultiImageViewLayout multiImageLayout;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateTextView stateTextPrimary;

    @NonNull
    public final StateTextView stateTextSecondary;

    @NonNull
    public final FlowLayout tagFlowLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final MomentVideoView videoView;

    /**
     * Arguments follow bind's lookup order, not the field declaration order. When called from
     * bind, the first and twelfth arguments are the same root view.
     */
    public MomentDetailCardBinding(@NonNull FrameLayout frameLayout, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull MomentVideoView momentVideoView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull MomentDragImageViewLayout momentDragImageViewLayout, @NonNull MomentDetailCardHeaderView momentDetailCardHeaderView, @NonNull MomentDetailCardFooterView momentDetailCardFooterView, @NonNull NewMultiImageViewLayout newMultiImageViewLayout, @NonNull CustomLinearLayout customLinearLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull StateTextView stateTextView, @NonNull StateTextView stateTextView2, @NonNull FlowLayout flowLayout) {
        this.rootView = frameLayout;
        this.topCard = cardView;
        this.bottomCard = cardView2;
        this.videoView = momentVideoView;
        this.coverImage = imageView;
        this.headerContainer = linearLayout;
        this.dragImageLayout = momentDragImageViewLayout;
        this.headerView = momentDetailCardHeaderView;
        this.footerView = momentDetailCardFooterView;
        this.multiImageLayout = newMultiImageViewLayout;
        this.customLayout = customLinearLayout;
        this.frameContainer = frameLayout2;
        this.titleText = textView;
        this.stateTextPrimary = stateTextView;
        this.stateTextSecondary = stateTextView2;
        this.tagFlowLayout = flowLayout;
    }

    @NonNull
    public static MomentDetailCardBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up. When a lookup fails, i still names that
        // id for the exception at the end.
        int i = R.id.cardTopCard;
        // findChildViewById looks for the id beneath the given root and returns null when it is
        // absent. Each non-null result leads into the next nested lookup.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.cardBottomCard;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView2 != null) {
                i = R.id.cardVideoView;
                MomentVideoView momentVideoView = (MomentVideoView) ViewBindings.findChildViewById(view, i);
                if (momentVideoView != null) {
                    i = R.id.cardCoverImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.cardHeaderContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.cardDragImageLayout;
                            MomentDragImageViewLayout momentDragImageViewLayout = (MomentDragImageViewLayout) ViewBindings.findChildViewById(view, i);
                            if (momentDragImageViewLayout != null) {
                                i = R.id.cardHeaderView;
                                MomentDetailCardHeaderView momentDetailCardHeaderView = (MomentDetailCardHeaderView) ViewBindings.findChildViewById(view, i);
                                if (momentDetailCardHeaderView != null) {
                                    i = R.id.cardFooterView;
                                    MomentDetailCardFooterView momentDetailCardFooterView = (MomentDetailCardFooterView) ViewBindings.findChildViewById(view, i);
                                    if (momentDetailCardFooterView != null) {
                                        i = R.id.cardMultiImageLayout;
                                        NewMultiImageViewLayout newMultiImageViewLayout = (NewMultiImageViewLayout) ViewBindings.findChildViewById(view, i);
                                        if (newMultiImageViewLayout != null) {
                                            i = R.id.cardCustomLayout;
                                            CustomLinearLayout customLinearLayout = (CustomLinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (customLinearLayout != null) {
                                                // The root itself is cast rather than looked up. A
                                                // root that is not a FrameLayout throws
                                                // ClassCastException, and this can only happen after
                                                // the ten preceding lookups have succeeded.
                                                FrameLayout frameLayout = (FrameLayout) view;
                                                i = R.id.cardTitleText;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.cardStateTextPrimary;
                                                    StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                    if (stateTextView != null) {
                                                        i = R.id.cardStateTextSecondary;
                                                        StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                        if (stateTextView2 != null) {
                                                            i = R.id.cardTagFlowLayout;
                                                            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, i);
                                                            if (flowLayout != null) {
                                                                // frameLayout is passed twice, filling both rootView
                                                                // and frameContainer with the root.
                                                                return new MomentDetailCardBinding(frameLayout, cardView, cardView2, momentVideoView, imageView, linearLayout, momentDragImageViewLayout, momentDetailCardHeaderView, momentDetailCardFooterView, newMultiImageViewLayout, customLinearLayout, frameLayout, textView, stateTextView, stateTextView2, flowLayout);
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
                    }
                }
            }
        }
        // Reached on the first id not found, because every failed check falls out of the nesting.
        // Example: if cardTitleText is absent, the ten lookups before it succeed and i becomes
        // R.id.cardTitleText. Its lookup then returns null, so the message ends with that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MomentDetailCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent still provides layout params. The call
        // then returns the inflated root rather than the parent, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.moment_detail_card, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // May throw NullPointerException or ClassCastException, as described in bind.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object that frameContainer holds.
        return this.rootView;
    }
}

/*
 * Holds typed references to the views of the R.layout.moment_card hierarchy so callers can reach
 * them without repeated lookups. inflate builds that layout, optionally attaches it to a parent
 * and hands the new root to bind. bind looks up 24 required children by id in a fixed nested order
 * and stops at the first one not found, throwing with that id's resource name. Only when every
 * child is found does it call the constructor, which stores the root FrameLayout in both rootView
 * and frameLayout. getRoot returns that root, and no field is reassigned after construction.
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
import com.daltavia.business.moment.view.MomentCardCommentView;
import com.daltavia.business.moment.view.MomentCardFooterView;
import com.daltavia.business.moment.view.MomentCardHeaderView;
import com.daltavia.business.moment.view.MomentDragImageViewLayout;
import com.daltavia.business.moment.view.MomentVideoView;
import com.daltavia.business.moment.view.NewMultiImageViewLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * The constructor is public and checks nothing, so a caller that uses it directly instead of bind
 * or inflate must pass views that really belong to one hierarchy.
 */
public final class MomentCardBinding implements ViewBinding {
    /**
     * This is the value getRoot returns. bind fills it with the same FrameLayout instance it also
     * stores in frameLayout.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Each child field from here on is found by id beneath the root in bind. After a successful
     * bind none of them is null, because any missing one aborts binding with an exception.
     */
    @NonNull
    public final CardView firstCardView;
    @NonNull
    public final CardView secondCardView;
    @NonNull
    public final MomentVideoView videoView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View firstView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final MomentCardCommentView commentView;
    @NonNull
    public final MomentCardFooterView footerView;
    @NonNull
    public final MomentCardHeaderView headerView;
    @NonNull
    public final MomentDragImageViewLayout dragImageLayout;
    @NonNull
    public final NewMultiImageViewLayout multiImageLayout;
    @NonNull
    public final CustomLinearLayout customLinearLayout;
    /**
     * When the binding comes from bind, this is the same object as rootView, because bind casts
     * the passed view once and passes that one reference for both constructor arguments.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final StateTextView firstStateTextView;
    @NonNull
    public final StateTextView secondStateTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final FlowLayout flowLayout;

    /**
     * Stores each argument as given, with no lookup or validation. Parameter order matches field
     * order, and bind relies on that order when it passes the root first as rootView and again as
     * frameLayout.
     */
    public MomentCardBinding(@NonNull FrameLayout rootView, @NonNull CardView firstCardView, @NonNull CardView secondCardView, @NonNull MomentVideoView videoView, @NonNull ImageView imageView, @NonNull View firstView, @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout, @NonNull MomentCardCommentView commentView, @NonNull MomentCardFooterView footerView, @NonNull MomentCardHeaderView headerView, @NonNull MomentDragImageViewLayout dragImageLayout, @NonNull NewMultiImageViewLayout multiImageLayout, @NonNull CustomLinearLayout customLinearLayout, @NonNull FrameLayout frameLayout, @NonNull View secondView, @NonNull TextView firstTextView, @NonNull StateTextView firstStateTextView, @NonNull StateTextView secondStateTextView, @NonNull TextView secondTextView, @NonNull View thirdView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull FlowLayout flowLayout) {
        this.rootView = rootView;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.videoView = videoView;
        this.imageView = imageView;
        this.firstView = firstView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.commentView = commentView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.dragImageLayout = dragImageLayout;
        this.multiImageLayout = multiImageLayout;
        this.customLinearLayout = customLinearLayout;
        this.frameLayout = frameLayout;
        this.secondView = secondView;
        this.firstTextView = firstTextView;
        this.firstStateTextView = firstStateTextView;
        this.secondStateTextView = secondStateTextView;
        this.secondTextView = secondTextView;
        this.thirdView = thirdView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.flowLayout = flowLayout;
    }

    /**
     * Returns the FrameLayout stored at construction, which narrows the ViewBinding return type
     * from View for callers that need FrameLayout methods.
     */
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves each required child beneath view with ViewBindings.findChildViewById, which
     * searches the descendants rather than view itself. Each level sets i before its lookup, so a
     * null result falls out of every enclosing if to the single throw, with i still naming the
     * failing id. For example, if the layout lacks cardHeaderView, the first eleven lookups
     * succeed, i is set to R.id.cardHeaderView, that null check fails, and no later id is
     * searched.
     */
    @NonNull
    public static MomentCardBinding bind(@NonNull View view) {
        int i = R.id.cardFirstCardView;
        CardView firstCardView = ViewBindings.findChildViewById(view, i);
        // Every if below opens the next level only when the previous view was found. None has an
        // else branch, so a null at any depth leaves all levels at once.
        if (firstCardView != null) {
            i = R.id.cardSecondCardView;
            CardView secondCardView = ViewBindings.findChildViewById(view, i);
            if (secondCardView != null) {
                i = R.id.cardVideoView;
                MomentVideoView videoView = ViewBindings.findChildViewById(view, i);
                if (videoView != null) {
                    i = R.id.cardImageView;
                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.cardFirstView;
                        View firstView = ViewBindings.findChildViewById(view, i);
                        if (firstView != null) {
                            i = R.id.cardFirstLinearLayout;
                            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(view, i);
                            if (firstLinearLayout != null) {
                                i = R.id.cardSecondLinearLayout;
                                LinearLayout secondLinearLayout = ViewBindings.findChildViewById(view, i);
                                if (secondLinearLayout != null) {
                                    i = R.id.cardThirdLinearLayout;
                                    LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(view, i);
                                    if (thirdLinearLayout != null) {
                                        i = R.id.cardFourthLinearLayout;
                                        LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(view, i);
                                        if (fourthLinearLayout != null) {
                                            i = R.id.cardCommentView;
                                            MomentCardCommentView commentView = ViewBindings.findChildViewById(view, i);
                                            if (commentView != null) {
                                                i = R.id.cardFooterView;
                                                MomentCardFooterView footerView = ViewBindings.findChildViewById(view, i);
                                                if (footerView != null) {
                                                    i = R.id.cardHeaderView;
                                                    MomentCardHeaderView headerView = ViewBindings.findChildViewById(view, i);
                                                    if (headerView != null) {
                                                        i = R.id.cardDragImageLayout;
                                                        MomentDragImageViewLayout dragImageLayout = ViewBindings.findChildViewById(view, i);
                                                        if (dragImageLayout != null) {
                                                            i = R.id.cardMultiImageLayout;
                                                            NewMultiImageViewLayout multiImageLayout = ViewBindings.findChildViewById(view, i);
                                                            if (multiImageLayout != null) {
                                                                i = R.id.cardCustomLinearLayout;
                                                                CustomLinearLayout customLinearLayout = ViewBindings.findChildViewById(view, i);
                                                                if (customLinearLayout != null) {
                                                                    // The root is cast only after the first fifteen
                                                                    // lookups succeed. A view that is not a FrameLayout
                                                                    // therefore raises ClassCastException here rather
                                                                    // than a missing-id error, and only if those
                                                                    // children exist. The cast leaves i unchanged.
                                                                    FrameLayout frameLayout = (FrameLayout) view;
                                                                    i = R.id.cardSecondView;
                                                                    View secondView = ViewBindings.findChildViewById(view, i);
                                                                    if (secondView != null) {
                                                                        i = R.id.cardFirstTextView;
                                                                        TextView firstTextView = ViewBindings.findChildViewById(view, i);
                                                                        if (firstTextView != null) {
                                                                            i = R.id.cardFirstStateTextView;
                                                                            StateTextView firstStateTextView = ViewBindings.findChildViewById(view, i);
                                                                            if (firstStateTextView != null) {
                                                                                i = R.id.cardSecondStateTextView;
                                                                                StateTextView secondStateTextView = ViewBindings.findChildViewById(view, i);
                                                                                if (secondStateTextView != null) {
                                                                                    i = R.id.cardSecondTextView;
                                                                                    TextView secondTextView = ViewBindings.findChildViewById(view, i);
                                                                                    if (secondTextView != null) {
                                                                                        i = R.id.cardThirdView;
                                                                                        View thirdView = ViewBindings.findChildViewById(view, i);
                                                                                        if (thirdView != null) {
                                                                                            i = R.id.cardThirdTextView;
                                                                                            TextView thirdTextView = ViewBindings.findChildViewById(view, i);
                                                                                            if (thirdTextView != null) {
                                                                                                i = R.id.cardFourthTextView;
                                                                                                TextView fourthTextView = ViewBindings.findChildViewById(view, i);
                                                                                                if (fourthTextView != null) {
                                                                                                    i = R.id.cardFlowLayout;
                                                                                                    FlowLayout flowLayout = ViewBindings.findChildViewById(view, i);
                                                                                                    if (flowLayout != null) {
                                                                                                        // Reached only when all 24 lookups returned
                                                                                                        // non-null. frameLayout is passed twice, filling
                                                                                                        // both rootView and the frameLayout field with the
                                                                                                        // same root.
                                                                                                        return new MomentCardBinding(frameLayout, firstCardView, secondCardView, videoView, imageView, firstView, firstLinearLayout, secondLinearLayout, thirdLinearLayout, fourthLinearLayout, commentView, footerView, headerView, dragImageLayout, multiImageLayout, customLinearLayout, frameLayout, secondView, firstTextView, firstStateTextView, secondStateTextView, secondTextView, thirdView, thirdTextView, fourthTextView, flowLayout);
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
        // Reached from any failed null check. getResourceName expands i into its full resource
        // name for the message, and callers see an unchecked NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates R.layout.moment_card with viewGroup supplying only layout parameters, then binds
     * the result. When z is true the new root is added with addView, so viewGroup must be
     * non-null. When z is false, viewGroup may be null and the caller attaches the root later.
     */
    @NonNull
    public static MomentCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the inflater returns the new card root rather than the
        // parent. bind needs that root, because it casts its argument to FrameLayout and searches
        // beneath it.
        View inflate = layoutInflater.inflate(R.layout.moment_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. If a required child is missing, the exception is therefore
        // thrown after the root has already been added to viewGroup.
        return bind(inflate);
    }
}

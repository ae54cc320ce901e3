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


/**
 * Holds the views of the receive-recommend layout. Instances are built through bind, which throws
 * if any required child is absent.
 */
public final class MomentLayoutReceiveRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The root view passed to bind, cast to ConstraintLayout. The rootLayout field refers to this
     * same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final StateTextView actionStateTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateTextView stateTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Arguments follow this order, not the field declaration order. Swapping two arguments of the
     * same type still compiles but binds the wrong views.
     */
    public MomentLayoutReceiveRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView, @NonNull ImageView imageView, @NonNull StateTextView stateTextView, @NonNull TextView contentTextView, @NonNull TextView subtitleTextView, @NonNull StateTextView actionStateTextView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImageView) {
        this.rootView = rootView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.imageView = imageView;
        this.stateTextView = stateTextView;
        this.contentTextView = contentTextView;
        this.subtitleTextView = subtitleTextView;
        this.actionStateTextView = actionStateTextView;
        this.rootLayout = rootLayout;
        this.iconImageView = iconImageView;
    }

    @NonNull
    public static MomentLayoutReceiveRecommendBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup returns null, id still holds that view's id
        // for the exception below.
        int id = R.id.firstLinearLayoutId;
        LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLinearLayout != null) {
            id = R.id.secondLinearLayoutId;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout != null) {
                id = R.id.recyclerViewId;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.titleTextViewId;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        id = R.id.imageViewId;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.stateTextViewId;
                            StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                            if (stateTextView != null) {
                                id = R.id.contentTextViewId;
                                TextView contentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (contentTextView != null) {
                                    id = R.id.subtitleTextViewId;
                                    TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleTextView != null) {
                                        id = R.id.actionStateTextViewId;
                                        StateTextView actionStateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (actionStateTextView != null) {
                                            // rootLayout is the root itself rather than a
                                            // looked-up child, so it needs no null check. A root
                                            // that is not a ConstraintLayout fails here with
                                            // ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            id = R.id.iconImageViewId;
                                            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconImageView != null) {
                                                return new MomentLayoutReceiveRecommendBinding((ConstraintLayout) rootView, firstLinearLayout, secondLinearLayout, recyclerView, titleTextView, imageView, stateTextView, contentTextView, subtitleTextView, actionStateTextView, rootLayout, iconImageView);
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
        // Reached only when a lookup returned null, with id holding the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

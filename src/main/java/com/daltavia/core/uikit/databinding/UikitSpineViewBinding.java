/*
 * Binds the Spine view layout to typed fields: a ConstraintLayout root holding a constraint
 * Barrier, an ImageView, a LinearLayout, a FrameLayout, a SpineView and two TextViews. inflate
 * creates R.layout.uikit_spine_view and hands the result to bind. bind checks the seven ids in a
 * fixed order and builds the binding only when every one is found, casting the root last; a
 * missing id raises a NullPointerException naming it. getRoot returns the root ConstraintLayout,
 * the same view that was passed to bind.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esotericsoftware.spine.android.SpineView;


public final class UikitSpineViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The Barrier is found by id like the other views, so the layout must give it
     * R.id.spineBarrier, or bind fails before any other lookup.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Comes from the Spine Android runtime; the view with R.id.spineView must be of that type, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SpineView spineView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are stored in the order given; titleText and subtitleText share a type, so
     * swapping them compiles and binds the wrong views.
     */
    public UikitSpineViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull ImageView imageView, @NonNull LinearLayout linearContainer, @NonNull FrameLayout frameContainer, @NonNull SpineView spineView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.frameContainer = frameContainer;
        this.spineView = spineView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static UikitSpineViewBinding bind(@NonNull View view) {
        // The order is barrier, image, linear container, frame container, SpineView, title, then
        // subtitle, and i is set before each lookup so it names the one that failed.
        int i = R.id.spineBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.spineImageView;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (view1 != null) {
                i = R.id.spineLinearContainer;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (layout != null) {
                    i = R.id.spineFrameContainer;
                    FrameLayout layout1 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (layout1 != null) {
                        i = R.id.spineView;
                        SpineView view2 = (SpineView) ViewBindings.findChildViewById(view, i);
                        if (view2 != null) {
                            i = R.id.spineTitleText;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (view3 != null) {
                                i = R.id.spineSubtitleText;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (view4 != null) {
                                    // The root cast happens only after all seven lookups succeed,
                                    // so a root of another type throws ClassCastException instead
                                    // of the missing-view error.
                                    return new UikitSpineViewBinding((ConstraintLayout) view, barrier, view1, layout, layout1, view2, view3, view4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with no SpineView in the layout, i is R.id.spineView and its resource
        // name appears in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static UikitSpineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; parent only provides layout
        // params before the addView below.
        View view = inflater.inflate(R.layout.uikit_spine_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching, so a missing id throws with the view already in parent.
        return bind(view);
    }

    /**
     * Returns the root that bind cast, which is also the view inflate returned.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

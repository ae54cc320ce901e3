/*
 * Binds the views of the fragment_ring_box layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the layout detached, adds it to the parent when asked,
 * and hands it to bind. bind looks up each required child by id in a fixed order. It either
 * returns a fully filled instance or throws naming the first absent id.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentRingBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ImageView ringImage;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * The root view itself; bind passes the same ConstraintLayout here and to innerLayout, so both
     * fields refer to one object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRingBoxBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ConstraintLayout innerLayout,
                                  @NonNull ImageView ringImage, @NonNull FrameLayout frame,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.ringImage = ringImage;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRingBoxBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException, not with the missing-view message.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;
        // id holds the last id tried, so the shared throw below reports the first absent view. For
        // example, with ringImage present and ringBoxFrame absent, the message names ringBoxFrame
        // and ringBoxList is never searched.
        int id;
        id = R.id.ringImage;
        ImageView ringImage = ViewBindings.findChildViewById(rootView, id);
        if (ringImage != null) {
            id = R.id.ringBoxFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = R.id.ringBoxList;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new FragmentRingBoxBinding((ConstraintLayout) rootView,
                                innerLayout, ringImage, frame, recyclerView, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRingBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind needs. The parent still supplies layout params, and the view is added
        // by hand when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_ring_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binding for a layout whose root is a FrameLayout with no bound children, so bind only wraps and
 * casts the root that inflate produces.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveFleetTaskEnterViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PublicLiveFleetTaskEnterViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveFleetTaskEnterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but leaves attaching to the flag below; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_fleet_task_enter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveFleetTaskEnterViewBinding bind(@NonNull View rootView) {
        // Explicit null guard despite the annotation, so a null root fails here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root of the layout is not a FrameLayout.
        return new PublicLiveFleetTaskEnterViewBinding((FrameLayout) rootView);
    }
}

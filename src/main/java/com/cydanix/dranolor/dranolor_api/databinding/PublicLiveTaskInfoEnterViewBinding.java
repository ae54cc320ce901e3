/*
 * Wraps a layout whose only bound view is its FrameLayout root, with no child lookups. inflate
 * creates the view from its layout resource, optionally attaches it to the parent, and passes it
 * to bind, which casts it into the holder.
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

public final class PublicLiveTaskInfoEnterViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PublicLiveTaskInfoEnterViewBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static PublicLiveTaskInfoEnterViewBinding bind(@NonNull View view) {
        // With no children to find, the only checked failure is a null view, reported as a
        // NullPointerException naming rootView; a root that is not a FrameLayout fails the cast
        // instead.
        if (view != null) {
            return new PublicLiveTaskInfoEnterViewBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PublicLiveTaskInfoEnterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(DranolorApiResourceIds.public_live_task_info_enter_view, viewGroup, false);
        // The view is added only after detached inflation, and a true z requires a non-null
        // viewGroup.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

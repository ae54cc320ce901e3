/*
 * Wraps the public_live_enter_view_container layout and exposes only its root LinearLayout. bind()
 * looks up no children and stores that root as both rootView and contentLayout. inflate() creates
 * the tree detached, can add it to a parent, and delegates to bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveEnterViewContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public PublicLiveEnterViewContainerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
    }

    @NonNull
    public static PublicLiveEnterViewContainerBinding bind(@NonNull View view) {
        // view is declared non-null, but this check throws a NullPointerException with the message
        // rootView if null reaches it. A non-null view that is not a LinearLayout throws
        // ClassCastException at the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new PublicLiveEnterViewContainerBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PublicLiveEnterViewContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.public_live_enter_view_container, viewGroup, false);
        // When z is true, viewGroup must be non-null because it is dereferenced directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Binds a FrameLayout root to its single required child, a PublicLiveRedPackageView found under
 * red_package_view. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView;

public final class FragmentRedPackageContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PublicLiveRedPackageView redPackageView;

    public FragmentRedPackageContainerBinding(@NonNull FrameLayout frameLayout, @NonNull PublicLiveRedPackageView publicLiveRedPackageView) {
        this.rootView = frameLayout;
        this.redPackageView = publicLiveRedPackageView;
    }

    /**
     * With one required view there is a single failure path, so resId is set just before the
     * throw. Casting the root to FrameLayout throws ClassCastException for any other root type.
     */
    @NonNull
    public static FragmentRedPackageContainerBinding bind(@NonNull View view) {
        int resId;
        PublicLiveRedPackageView publicLiveRedPackageView = (PublicLiveRedPackageView) ViewBindings.findChildViewById(view, DranoLorApiConstants.red_package_view);
        if (publicLiveRedPackageView != null) {
            return new FragmentRedPackageContainerBinding((FrameLayout) view, publicLiveRedPackageView);
        }
        resId = DranoLorApiConstants.red_package_view;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static FragmentRedPackageContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment, if asked for, is done by
        // addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragment_red_package_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

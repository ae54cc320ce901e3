/*
 * Binds a LinearLayout-rooted layout to a Banner and a DashPointView, and exposes the root a
 * second time as the indicator layout. bind looks up the banner and then the dot view by id, and
 * throws with the resource name of the first one missing. inflate builds the tree, optionally
 * attaches it, and hands it to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

public final class PublicLiveBannerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final DashPointView dashPointView;

    /**
     * When the binding is built by bind, this is the same object as rootView, because bind passes
     * the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout indicatorLayout;

    public PublicLiveBannerViewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
        @NonNull DashPointView dashPointView, @NonNull LinearLayout indicatorLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.dashPointView = dashPointView;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBannerViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any null lookup to the throw, with id still set to the lookup
        // that failed.
        missingId: {
            id = DranoLorApiConstants.bannerId;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dashPointViewId;
            DashPointView dashPointView = ViewBindings.findChildViewById(rootView, id);
            if (dashPointView == null) {
                break missingId;
            }

            // Only two lookups are needed because the indicator layout is the root itself; a root
            // that is not a LinearLayout throws ClassCastException here.
            return new PublicLiveBannerViewBinding((LinearLayout) rootView, banner, dashPointView,
                (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, as addView is called on it before
        // binding.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveBannerView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

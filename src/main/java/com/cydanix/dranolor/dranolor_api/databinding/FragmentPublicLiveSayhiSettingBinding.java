/*
 * Binds a layout with a ConstraintLayout root to three required children: a RecyclerView, a title
 * bar and a ViewPager. bind looks them up in that order and returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id. inflate builds
 * the tree from the layout resource and then calls bind on its root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentPublicLiveSayhiSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    public FragmentPublicLiveSayhiSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull ViewPager viewPager2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleBar = uiKitTitleBar;
        this.viewPager = viewPager2;
    }

    /**
     * Each failure branch records only its own id in resId before the shared throw; for example,
     * present rv_sayhi and title_bar with no view_pager give resId = view_pager. Later views are
     * not searched for after a miss.
     */
    @NonNull
    public static FragmentPublicLiveSayhiSettingBinding bind(@NonNull View view) {
        int resId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, DranoLorApiConstants.rv_sayhi);
        if (recyclerView != null) {
            UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, DranoLorApiConstants.title_bar);
            if (uiKitTitleBar != null) {
                ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, DranoLorApiConstants.view_pager);
                if (viewPager2 != null) {
                    // Casts the root to ConstraintLayout, so the layout must have that root type
                    // or a ClassCastException follows.
                    return new FragmentPublicLiveSayhiSettingBinding((ConstraintLayout) view, recyclerView, uiKitTitleBar, viewPager2);
                }
                resId = DranoLorApiConstants.view_pager;
            } else {
                resId = DranoLorApiConstants.title_bar;
            }
        } else {
            resId = DranoLorApiConstants.rv_sayhi;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static FragmentPublicLiveSayhiSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached during inflation, so the inflated root comes back rather than the parent.
        // When attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragment_public_live_sayhi_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Overrides ViewBinding.getRoot even without the annotation, narrowing its return type to
     * ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

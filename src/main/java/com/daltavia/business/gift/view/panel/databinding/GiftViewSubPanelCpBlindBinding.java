/*
 * Wraps the gift sub-panel layout in typed references to its views. inflate builds the layout
 * without attaching it and hands the new root to bind. bind looks up each required child by
 * resource ID and either passes them all to the constructor or throws, so every field of an
 * instance is non-null. The root FrameLayout fills both rootView and panelLayout.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class GiftViewSubPanelCpBlindBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final GiftRecyclerViewPager giftViewPager;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout panelLayout;

    @NonNull
    public final UiKitSVGAImageView svgaImageView;

    /**
     * Stores the views in argument order; bind passes the root as both the first and the fifth
     * argument, so rootView and panelLayout are one object.
     */
    public GiftViewSubPanelCpBlindBinding(@NonNull FrameLayout frameLayout,
            @NonNull GiftRecyclerViewPager giftRecyclerViewPager, @NonNull TextView textView,
            @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
            @NonNull UiKitSVGAImageView uiKitSVGAImageView) {
        this.rootView = frameLayout;
        this.giftViewPager = giftRecyclerViewPager;
        this.textView = textView;
        this.contentLayout = frameLayout2;
        this.panelLayout = frameLayout3;
        this.svgaImageView = uiKitSVGAImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GiftViewSubPanelCpBlindBinding bind(@NonNull View view) {
        String l10n;
        // i always holds the ID of the latest lookup, so a failed check reports that ID. For
        // example, a pager that is present with gift_text absent leaves i at R.id.gift_text.
        int i = R.id.gift_view_pager;
        GiftRecyclerViewPager giftRecyclerViewPager = ViewBindings.findChildViewById(view, i);
        if (giftRecyclerViewPager != null) {
            i = R.id.gift_text;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.gift_content_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root is cast rather than searched for, because findChildViewById looks
                    // only below the given view. A root that is not a FrameLayout throws
                    // ClassCastException here.
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    i = R.id.gift_svga_image;
                    UiKitSVGAImageView uiKitSVGAImageView = ViewBindings.findChildViewById(view, i);
                    if (uiKitSVGAImageView != null) {
                        return new GiftViewSubPanelCpBlindBinding(frameLayout2, giftRecyclerViewPager, textView, frameLayout, frameLayout2, uiKitSVGAImageView);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID into its full
        // resource name for the message.
        l10n = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(l10n));
    }

    @NonNull
    public static GiftViewSubPanelCpBlindBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets it supply layout params without attaching, so bind
        // always gets the new root. A true flag requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.gift_view_sub_panel_cp_blind, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

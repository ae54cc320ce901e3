/*
 * Wraps the rucksack gift sub-panel layout in typed references to its views. inflate creates the
 * view tree and passes its root to bind. bind resolves four required children by ID in a fixed
 * order and then wraps them with the root, which fills both rootView and panelLayout. A missing
 * child stops bind with an exception that names its ID, so every field of an instance is non-null.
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


public final class GiftViewSubPanelRucksackBinding implements ViewBinding {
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
     * bind supplies the root for both frameLayout and frameLayout3, so rootView and panelLayout
     * refer to the same FrameLayout.
     */
    public GiftViewSubPanelRucksackBinding(@NonNull FrameLayout frameLayout,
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
    public static GiftViewSubPanelRucksackBinding bind(@NonNull View view) {
        String l10n;
        // i tracks the ID last searched for; the single throw below relies on this to name
        // whichever view was not found.
        int i = R.id.gift_view_pager;
        GiftRecyclerViewPager giftRecyclerViewPager = ViewBindings.findChildViewById(view, i);
        if (giftRecyclerViewPager != null) {
            i = R.id.gift_text;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.gift_content_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root is cast, because findChildViewById only searches beneath it. A root
                    // of another type throws ClassCastException here.
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    i = R.id.gift_svga_image;
                    UiKitSVGAImageView uiKitSVGAImageView = ViewBindings.findChildViewById(view, i);
                    if (uiKitSVGAImageView != null) {
                        return new GiftViewSubPanelRucksackBinding(frameLayout2, giftRecyclerViewPager, textView, frameLayout, frameLayout2, uiKitSVGAImageView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name identifies the missing
        // view.
        l10n = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(l10n));
    }

    @NonNull
    public static GiftViewSubPanelRucksackBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the new root instead of the parent. Attaching
        // afterwards needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.gift_view_sub_panel_rucksack, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

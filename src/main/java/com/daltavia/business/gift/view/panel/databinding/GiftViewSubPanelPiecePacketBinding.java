/*
 * Wraps the piece-packet gift sub-panel layout in typed references to its views. inflate creates
 * the layout unattached and then calls bind. bind finds the pager, text, content layout and image
 * under the root by ID, in that order, and throws on the first that is absent. Instances therefore
 * exist only with all fields non-null, and the root FrameLayout fills both rootView and
 * panelLayout.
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


public final class GiftViewSubPanelPiecePacketBinding implements ViewBinding {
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
     * bind passes the same root as frameLayout and frameLayout3, so getRoot() and panelLayout
     * return one view.
     */
    public GiftViewSubPanelPiecePacketBinding(@NonNull FrameLayout frameLayout,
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
    public static GiftViewSubPanelPiecePacketBinding bind(@NonNull View view) {
        String l10n;
        // i is updated before each lookup, so on failure it still names the view that was missing.
        // If gift_content_layout is absent, for example, the message names that ID and not an
        // earlier one.
        int i = R.id.gift_view_pager;
        GiftRecyclerViewPager giftRecyclerViewPager = ViewBindings.findChildViewById(view, i);
        if (giftRecyclerViewPager != null) {
            i = R.id.gift_text;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.gift_content_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root itself cannot be found by findChildViewById, which searches
                    // descendants only, so it is cast directly. A non-FrameLayout root fails here
                    // with ClassCastException after three successful lookups.
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    i = R.id.gift_svga_image;
                    UiKitSVGAImageView uiKitSVGAImageView = ViewBindings.findChildViewById(view, i);
                    if (uiKitSVGAImageView != null) {
                        return new GiftViewSubPanelPiecePacketBinding(frameLayout2, giftRecyclerViewPager, textView, frameLayout, frameLayout2, uiKitSVGAImageView);
                    }
                }
            }
        }
        // Only failed lookups reach this point; the resource name makes the message readable.
        l10n = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(l10n));
    }

    @NonNull
    public static GiftViewSubPanelPiecePacketBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is never attached during inflation, so bind always receives the inflated
        // root. Attaching with a null viewGroup would throw.
        View inflate = layoutInflater.inflate(R.layout.gift_view_sub_panel_piece_packet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Binds the fixed overlay layer of the game: an overlay view, an entry view, a withdraw guide
 * view, a ViewStub, a red packet view and an upgrade view inside a ConstraintLayout root. There is
 * no inflate; ViewMiningGameBinding calls bind on its fix_layout child instead. bind looks up the
 * six children in a fixed order and throws naming the first missing id.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.view.GardenGameEntryView;
import com.velneto.game.mining.view.GardenGameRedPacketView;
import com.velneto.game.mining.view.GardenGameUpgradeView;
import com.velneto.game.mining.view.guideview.garden.GardenWithdrawWeakGuideView;


public final class ViewMiningGameFixBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GardenGameEntryView entryView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final GardenGameRedPacketView redPacketView;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final GardenGameUpgradeView upgradeView;

    @NonNull
    public final GardenWithdrawWeakGuideView withdrawGuideView;

    /**
     * Parameter order follows the lookup order in bind, not the order in which the fields are
     * declared.
     */
    public ViewMiningGameFixBinding(@NonNull ConstraintLayout rootView,
            @NonNull View overlayView, @NonNull GardenGameEntryView entryView,
            @NonNull GardenWithdrawWeakGuideView withdrawGuideView, @NonNull ViewStub stub,
            @NonNull GardenGameRedPacketView redPacketView,
            @NonNull GardenGameUpgradeView upgradeView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.entryView = entryView;
        this.withdrawGuideView = withdrawGuideView;
        this.stub = stub;
        this.redPacketView = redPacketView;
        this.upgradeView = upgradeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameFixBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.entry_view;
            GardenGameEntryView entryView = ViewBindings.findChildViewById(rootView, id);
            if (entryView == null) {
                break missingId;
            }

            id = R.id.withdraw_guide_view;
            GardenWithdrawWeakGuideView withdrawGuideView = ViewBindings.findChildViewById(rootView, id);
            if (withdrawGuideView == null) {
                break missingId;
            }

            // The stub is found only while it is uninflated, since a ViewStub leaves the hierarchy
            // when it inflates, so bind has to run first.
            id = R.id.stub_view;
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.red_packet_view;
            GardenGameRedPacketView redPacketView = ViewBindings.findChildViewById(rootView, id);
            if (redPacketView == null) {
                break missingId;
            }

            id = R.id.upgrade_view;
            GardenGameUpgradeView upgradeView = ViewBindings.findChildViewById(rootView, id);
            if (upgradeView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast fails with ClassCastException.
            return new ViewMiningGameFixBinding((ConstraintLayout) rootView, overlayView, entryView, withdrawGuideView, stub, redPacketView, upgradeView);
        }
        // id still holds the failed lookup; for example, a missing red_packet_view yields a
        // message with that id's resource name, and later ids such as upgrade_view are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

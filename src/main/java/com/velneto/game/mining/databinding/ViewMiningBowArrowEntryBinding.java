// Generated from its layout's views, as the view-binding compiler would.
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velneto.game.mining.R;

/** View binding for R.layout.view_mining_bow_arrow_entry. */
public final class ViewMiningBowArrowEntryBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; it is whatever view was handed to
     * bind, which after inflate is the caller's parent.
     */
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.widget.ImageView badgeIcon;

    /**
     * captainCardRewardTips, entryButton, firstChargeTips, firstRecharge, onMIcTips,
     * playmateEntryContainer and rewardedSurvey are typed only as View, so bind accepts any view
     * class under those ids and callers must cast to use anything more specific.
     */
    @NonNull
    public final android.view.View captainCardRewardTips;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.view.View entryButton;

    @NonNull
    public final android.widget.ImageView entryIcon;

    @NonNull
    public final android.widget.LinearLayout entryLayout;

    @NonNull
    public final android.widget.TextView entryOnMic;

    @NonNull
    public final android.widget.TextView entryText;

    @NonNull
    public final android.view.View firstChargeTips;

    @NonNull
    public final android.view.View firstRecharge;

    @NonNull
    public final android.widget.FrameLayout frameContainer;

    /**
     * guideTips and rechargeTips are app-specific view classes; bind assigns them through a
     * generic return, so a layout element of another type fails with ClassCastException rather
     * than the missing-view exception.
     */
    @NonNull
    public final com.velneto.game.mining.view.guideview.OnMicWeakGuideTipsView guideTips;

    /**
     * The field name matches the id R.id.onMIcTips used by bind, capitalisation included.
     */
    @NonNull
    public final android.view.View onMIcTips;

    @NonNull
    public final android.view.View playmateEntryContainer;

    /**
     * playmateEntryTips is an ImageView, separate from the View-typed playmateEntryContainer; bind
     * requires both ids.
     */
    @NonNull
    public final android.widget.ImageView playmateEntryTips;

    @NonNull
    public final com.velneto.game.mining.view.GardenFirstRechargeTipsView rechargeTips;

    @NonNull
    public final android.view.View rewardedSurvey;

    /**
     * Private: instances come only from bind, directly or through inflate, so every field has
     * passed bind's null check. Arguments follow the alphabetical order of the ids.
     */
    private ViewMiningBowArrowEntryBinding(@NonNull android.view.View rootView, @NonNull android.widget.ImageView badgeIcon, @NonNull android.view.View captainCardRewardTips, @NonNull android.widget.ImageView closeIcon, @NonNull android.view.View entryButton, @NonNull android.widget.ImageView entryIcon, @NonNull android.widget.LinearLayout entryLayout, @NonNull android.widget.TextView entryOnMic, @NonNull android.widget.TextView entryText, @NonNull android.view.View firstChargeTips, @NonNull android.view.View firstRecharge, @NonNull android.widget.FrameLayout frameContainer, @NonNull com.velneto.game.mining.view.guideview.OnMicWeakGuideTipsView guideTips, @NonNull android.view.View onMIcTips, @NonNull android.view.View playmateEntryContainer, @NonNull android.widget.ImageView playmateEntryTips, @NonNull com.velneto.game.mining.view.GardenFirstRechargeTipsView rechargeTips, @NonNull android.view.View rewardedSurvey) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.captainCardRewardTips = captainCardRewardTips;
        this.closeIcon = closeIcon;
        this.entryButton = entryButton;
        this.entryIcon = entryIcon;
        this.entryLayout = entryLayout;
        this.entryOnMic = entryOnMic;
        this.entryText = entryText;
        this.firstChargeTips = firstChargeTips;
        this.firstRecharge = firstRecharge;
        this.frameContainer = frameContainer;
        this.guideTips = guideTips;
        this.onMIcTips = onMIcTips;
        this.playmateEntryContainer = playmateEntryContainer;
        this.playmateEntryTips = playmateEntryTips;
        this.rechargeTips = rechargeTips;
        this.rewardedSurvey = rewardedSurvey;
    }

    /**
     * Returns the view the binding was built on; after inflate that is the caller's parent, so
     * detaching it detaches more than this layout's views.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningBowArrowEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views become children of parent, which is the binding's root.
        if (parent == null) {
            // The explicit check gives a null parent an exception with the message parent before
            // any inflation happens, even though the parameter is annotated @NonNull.
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null; its return value
        // is ignored since bind works from parent directly.
        inflater.inflate(R.layout.view_mining_bow_arrow_entry, parent);
        // bind searches parent's children in order and takes the first match, so an earlier child
        // of parent carrying one of these ids would be bound instead.
        return bind(parent);
    }

    /**
     * Checks all seventeen child ids in alphabetical order and returns on success; rootView is
     * stored as a plain View, so any view type can be the root here.
     */
    @NonNull
    public static ViewMiningBowArrowEntryBinding bind(@NonNull View rootView) {
        // id always names the view being looked up when the block was left, and that is the one
        // the exception reports.
        int id;
        missingId: {
            id = R.id.badgeIcon;
            android.widget.ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.captainCardRewardTips;
            // This second lookup is never reached when badgeIcon is missing, so a layout lacking
            // both reports only badgeIcon.
            android.view.View captainCardRewardTips = ViewBindings.findChildViewById(rootView, id);
            if (captainCardRewardTips == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.entryButton;
            android.view.View entryButton = ViewBindings.findChildViewById(rootView, id);
            if (entryButton == null) {
                break missingId;
            }
            id = R.id.entryIcon;
            android.widget.ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
            if (entryIcon == null) {
                break missingId;
            }
            id = R.id.entryLayout;
            android.widget.LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
            if (entryLayout == null) {
                break missingId;
            }
            id = R.id.entryOnMic;
            android.widget.TextView entryOnMic = ViewBindings.findChildViewById(rootView, id);
            if (entryOnMic == null) {
                break missingId;
            }
            id = R.id.entryText;
            android.widget.TextView entryText = ViewBindings.findChildViewById(rootView, id);
            if (entryText == null) {
                break missingId;
            }
            id = R.id.firstChargeTips;
            android.view.View firstChargeTips = ViewBindings.findChildViewById(rootView, id);
            if (firstChargeTips == null) {
                break missingId;
            }
            id = R.id.firstRecharge;
            android.view.View firstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (firstRecharge == null) {
                break missingId;
            }
            id = R.id.frameContainer;
            android.widget.FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.guideTips;
            com.velneto.game.mining.view.guideview.OnMicWeakGuideTipsView guideTips = ViewBindings.findChildViewById(rootView, id);
            if (guideTips == null) {
                break missingId;
            }
            id = R.id.onMIcTips;
            android.view.View onMIcTips = ViewBindings.findChildViewById(rootView, id);
            if (onMIcTips == null) {
                break missingId;
            }
            id = R.id.playmateEntryContainer;
            android.view.View playmateEntryContainer = ViewBindings.findChildViewById(rootView, id);
            if (playmateEntryContainer == null) {
                break missingId;
            }
            id = R.id.playmateEntryTips;
            android.widget.ImageView playmateEntryTips = ViewBindings.findChildViewById(rootView, id);
            if (playmateEntryTips == null) {
                break missingId;
            }
            id = R.id.rechargeTips;
            com.velneto.game.mining.view.GardenFirstRechargeTipsView rechargeTips = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTips == null) {
                break missingId;
            }
            id = R.id.rewardedSurvey;
            android.view.View rewardedSurvey = ViewBindings.findChildViewById(rootView, id);
            if (rewardedSurvey == null) {
                break missingId;
            }
            // All seventeen lookups succeeded; rootView is passed on unchanged as the root.
            return new ViewMiningBowArrowEntryBinding(rootView, badgeIcon, captainCardRewardTips, closeIcon, entryButton, entryIcon, entryLayout, entryOnMic, entryText, firstChargeTips, firstRecharge, frameContainer, guideTips, onMIcTips, playmateEntryContainer, playmateEntryTips, rechargeTips, rewardedSurvey);
        }
        // Example: if every view through entryText exists but firstChargeTips does not, id holds
        // R.id.firstChargeTips and getResourceName yields its package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

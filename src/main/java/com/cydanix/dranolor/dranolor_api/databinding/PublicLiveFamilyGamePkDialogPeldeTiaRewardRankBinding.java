/*
 * Turns one inflated layout into a fixed set of typed view references. inflate builds the view
 * tree from a layout resource and hands its root to bind. bind casts the root to ConstraintLayout,
 * looks up nine required descendants by id, and either returns a binding holding them or throws an
 * error naming the first id it could not find. The root is stored twice, as rootView and as
 * container, because bind passes the same cast object for both. Every field is final and set only
 * in the constructor, so a binding does not change once bind has returned it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both, so code may use either name.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView rewardView;

    @NonNull
    public final TextView rankView;

    @NonNull
    public final TextView countView;

    /**
     * Stores the references without checking them; bind, the only shown caller, passes a non-null
     * value for each one.
     */
    public PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView bgImage, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull UiKitLoadingView loadingView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull TextView rewardView,
            @NonNull TextView rankView, @NonNull TextView countView) {
        this.rootView = rootView;
        this.container = container;
        this.bgImage = bgImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.rewardView = rewardView;
        this.rankView = rankView;
        this.countView = countView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps the view
        // unattached so attaching stays under the flag below.
        View root = inflater.inflate(
                DranolorApiResourceIds.public_live_family_game_pk_dialog_packet_rain_reward_rank, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null falls out of this block to the throw below. Each step sets
        // id before its search, so id always holds the id that failed.
        missingId: {
            // Cast happens before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = DranoLorApiConstants.packet_rain_bg_image;
            // findChildViewById searches only below the root, so an id that matches the root
            // itself counts as missing.
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage != null) {
                id = DranoLorApiConstants.packet_rain_content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = DranoLorApiConstants.packet_rain_footer_layout;
                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        id = DranoLorApiConstants.packet_rain_loading_view;
                        UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = DranoLorApiConstants.packet_rain_recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = DranoLorApiConstants.packet_rain_title_view;
                                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    id = DranoLorApiConstants.packet_rain_reward_view;
                                    TextView rewardView = ViewBindings.findChildViewById(rootView, id);
                                    if (rewardView != null) {
                                        id = DranoLorApiConstants.packet_rain_rank_view;
                                        TextView rankView = ViewBindings.findChildViewById(rootView, id);
                                        if (rankView != null) {
                                            id = DranoLorApiConstants.packet_rain_count_view;
                                            TextView countView = ViewBindings.findChildViewById(rootView, id);
                                            if (countView != null) {
                                                // Argument order must match the constructor;
                                                // container is the same root object passed a second
                                                // time.
                                                return new PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding(container, container, bgImage, contentLayout, footerLayout, loadingView, recyclerView, titleView, rewardView, rankView, countView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bgImage and contentLayout are found but footerLayout is not, id is still
        // packet_rain_footer_layout, and its full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

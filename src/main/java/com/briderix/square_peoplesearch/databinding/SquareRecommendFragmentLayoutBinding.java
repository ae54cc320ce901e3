/*
 * Holds typed references to the views of the recommend fragment layout without using data binding.
 * inflate inflates the layout and hands its root to bind, which looks up each required child by ID
 * and builds the binding from them. Lookup stops at the first absent view, and bind then throws an
 * exception naming that view's resource. Once built, the fields never change, and getRoot returns
 * the ConstraintLayout that bind received.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public final class SquareRecommendFragmentLayoutBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.daltavia.core.uikit.view.stateview.StateButton buttonToCreateRoom;

    @NonNull
    public final FrameLayout flRecomAudioRoom;

    @NonNull
    public final RecyclerView interestListRv;

    /**
     * Found under the ID interest_loading_ll.
     */
    @NonNull
    public final com.daltavia.core.uikit.view.common.UikitLoading loading;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView textLookMore;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final ViewPager vpRecentPerson;

    /**
     * Receives every view bind found, in bind's lookup order; only the ones with a field here are
     * kept.
     */
    public SquareRecommendFragmentLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.daltavia.core.uikit.view.stateview.StateButton buttonToCreateRoom,
            @NonNull FrameLayout flFriendFootPrints, @NonNull FrameLayout flRecomAudioRoom,
            @NonNull RecyclerView interestListRv,
            @NonNull com.daltavia.core.uikit.view.common.UikitLoading loading,
            @NonNull RefreshLayout refreshLayout, @NonNull TextView textLookMore,
            @NonNull TextView tvRecentUpdatesTitle, @NonNull TextView tvRecommendTitle,
            @NonNull ViewPager vpRecentPerson) {
        this.rootView = rootView;
        this.buttonToCreateRoom = buttonToCreateRoom;
        this.flRecomAudioRoom = flRecomAudioRoom;
        this.interestListRv = interestListRv;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.textLookMore = textLookMore;
        this.tvRecommendTitle = tvRecommendTitle;
        this.vpRecentPerson = vpRecentPerson;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareRecommendFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root rather than
        // the parent, since bind needs the root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.square_recommend_fragment_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareRecommendFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the first missing
        // view and skips every later check. For example, if the refresh layout is absent, id holds
        // R.id.refreshLayout while the four views before it have already been found.
        missingId: {
            id = R.id.buttonToCreateRoomPage;
            com.daltavia.core.uikit.view.stateview.StateButton buttonToCreateRoom = rootView.findViewById(id);
            if (buttonToCreateRoom == null) {
                break missingId;
            }

            // Required like the others: bind fails if this frame, or tv_recent_updates_title
            // below, is missing, even though the binding keeps no field for either.
            id = R.id.flFriendFootPrints;
            FrameLayout flFriendFootPrints = rootView.findViewById(id);
            if (flFriendFootPrints == null) {
                break missingId;
            }

            id = R.id.flRecomAudioRoom;
            FrameLayout flRecomAudioRoom = rootView.findViewById(id);
            if (flRecomAudioRoom == null) {
                break missingId;
            }

            id = R.id.interest_list_rv;
            RecyclerView interestListRv = rootView.findViewById(id);
            if (interestListRv == null) {
                break missingId;
            }

            id = R.id.interest_loading_ll;
            com.daltavia.core.uikit.view.common.UikitLoading loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            RefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textLookMore;
            TextView textLookMore = rootView.findViewById(id);
            if (textLookMore == null) {
                break missingId;
            }

            id = R.id.tv_recent_updates_title;
            TextView tvRecentUpdatesTitle = rootView.findViewById(id);
            if (tvRecentUpdatesTitle == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = rootView.findViewById(id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.vp_recent_person;
            ViewPager vpRecentPerson = rootView.findViewById(id);
            if (vpRecentPerson == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new SquareRecommendFragmentLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    buttonToCreateRoom, flFriendFootPrints, flRecomAudioRoom, interestListRv, loading,
                    refreshLayout, textLookMore, tvRecentUpdatesTitle, tvRecommendTitle, vpRecentPerson);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

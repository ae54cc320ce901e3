/*
 * Turns the play-together fragment layout into a set of typed, non-null view references. inflate
 * builds the view tree without attaching it, optionally adds it to the given parent, and then
 * passes it to bind. bind resolves each required id in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find. The fields are
 * final and set only in the constructor, so a binding does not change after it is built. The
 * constructor receives thirty views but keeps twenty-one of them; bind checks the other nine for
 * presence only.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MomentFragmentPlayTogetherBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it was given to ConstraintLayout, so a
     * layout whose top element is another class fails with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Resolved from ivAvatars1. avatarImage2 and avatarImage3 come from ivAvatars2 and ivAvatars3
     * in the same way, and all three are plain ImageView casts.
     */
    @NonNull
    public final ImageView avatarImage1;

    @NonNull
    public final ImageView avatarImage2;

    @NonNull
    public final ImageView avatarImage3;

    /**
     * Declared as ShapeableImageView, so the view carrying iv_find_cp must be that class or a
     * subclass. gameHallImage and ktvImage have the same requirement for iv_game_hall and iv_ktv.
     */
    @NonNull
    public final ShapeableImageView findCpImage;

    @NonNull
    public final ShapeableImageView gameHallImage;

    @NonNull
    public final ShapeableImageView ktvImage;

    /**
     * Filled from layout_hide_item_find_cp. The other three hide layouts map to
     * layout_hide_item_game_hall, layout_hide_item_ktv and layout_hide_item_more_play.
     */
    @NonNull
    public final ConstraintLayout hideFindCpLayout;

    @NonNull
    public final ConstraintLayout hideGameHallLayout;

    @NonNull
    public final ConstraintLayout hideKtvLayout;

    @NonNull
    public final ConstraintLayout hideMorePlayLayout;

    /**
     * Comes from layout_top_enter, not from top_enter_layout. bind also looks up top_enter_layout
     * but only passes it to the constructor, so keep the two ids apart when editing the layout.
     */
    @NonNull
    public final ConstraintLayout topEnterLayout;

    @NonNull
    public final LinearLayout topEnterHideLayout;

    /**
     * The layout must hold a UiKitRefreshLayout or a subclass here, because bind casts the found
     * view to that type.
     */
    @NonNull
    public final UiKitRefreshLayout refreshLayoutRooms;

    @NonNull
    public final RecyclerView gameListView;

    @NonNull
    public final RecyclerView recommendRoomListView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView gameAllText;

    /**
     * Requires a StateTextView at tv_member_count; a plain TextView there would fail the cast in
     * bind.
     */
    @NonNull
    public final StateTextView memberCountText;

    @NonNull
    public final TextView roomEmptyText;

    /**
     * Assigns twenty-one of its thirty parameters to fields; bind checks the rest for presence but
     * they are not kept. Arguments are positional and many share a type, including ten
     * ConstraintLayout parameters, so a swapped argument in bind would compile and quietly bind
     * the wrong view.
     */
    public MomentFragmentPlayTogetherBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FrameLayout flAvatars, @NonNull ImageView gameArrowIcon,
            @NonNull ImageView avatarImage1, @NonNull ImageView avatarImage2,
            @NonNull ImageView avatarImage3, @NonNull ShapeableImageView findCpImage,
            @NonNull ShapeableImageView gameHallImage, @NonNull ShapeableImageView ktvImage,
            @NonNull ConstraintLayout avatarsLayout, @NonNull ConstraintLayout hideFindCpLayout,
            @NonNull ConstraintLayout hideGameHallLayout, @NonNull ConstraintLayout hideKtvLayout,
            @NonNull ConstraintLayout hideMorePlayLayout, @NonNull ConstraintLayout moreGameLayout,
            @NonNull ConstraintLayout recommendRoomsLayout, @NonNull ConstraintLayout topEnterLayout,
            @NonNull LinearLayout topEnterHideLayout, @NonNull UiKitRefreshLayout refreshLayoutRooms,
            @NonNull RecyclerView gameListView, @NonNull RecyclerView recommendRoomListView,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout topEnterContainerLayout,
            @NonNull TextView gameAllText, @NonNull TextView gameTitleText,
            @NonNull StateTextView memberCountText, @NonNull TextView recommendRoomsTitleText,
            @NonNull TextView roomEmptyText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.avatarImage1 = avatarImage1;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
        this.findCpImage = findCpImage;
        this.gameHallImage = gameHallImage;
        this.ktvImage = ktvImage;
        this.hideFindCpLayout = hideFindCpLayout;
        this.hideGameHallLayout = hideGameHallLayout;
        this.hideKtvLayout = hideKtvLayout;
        this.hideMorePlayLayout = hideMorePlayLayout;
        this.topEnterLayout = topEnterLayout;
        this.topEnterHideLayout = topEnterHideLayout;
        this.refreshLayoutRooms = refreshLayoutRooms;
        this.gameListView = gameListView;
        this.recommendRoomListView = recommendRoomListView;
        this.toolbar = toolbar;
        this.gameAllText = gameAllText;
        this.memberCountText = memberCountText;
        this.roomEmptyText = roomEmptyText;
    }

    /**
     * Satisfies the ViewBinding contract by returning the rootLayout field, which is the same view
     * that was handed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates moment_fragment_play_together. Inflating with attach set to false still lets the
     * inflater build layout params from parent, but it returns the layout's own root, which bind
     * needs; attach set to true would return the parent instead. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static MomentFragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_fragment_play_together, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up twenty-nine ids under rootView and casts each result to its declared type. Every
     * lookup sits inside the missingId block. A null result breaks out past the return and leaves
     * id holding the failing id, so the message reports the first missing view in this order even
     * when later ones are missing too.
     */
    @NonNull
    public static MomentFragmentPlayTogetherBinding bind(@NonNull View rootView) {
        // Must be assigned before each findViewById, so that the error path after the block names
        // the view that was actually missing.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // This view is checked and passed on but not stored. Removing collapsing_toolbar from
            // the layout would still make bind throw.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fl_avatars;
            FrameLayout flAvatars = (FrameLayout) rootView.findViewById(id);
            if (flAvatars == null) {
                break missingId;
            }

            id = R.id.icon_game_arrow_right;
            ImageView gameArrowIcon = (ImageView) rootView.findViewById(id);
            if (gameArrowIcon == null) {
                break missingId;
            }

            id = R.id.ivAvatars1;
            ImageView avatarImage1 = (ImageView) rootView.findViewById(id);
            if (avatarImage1 == null) {
                break missingId;
            }

            id = R.id.ivAvatars2;
            ImageView avatarImage2 = (ImageView) rootView.findViewById(id);
            if (avatarImage2 == null) {
                break missingId;
            }

            id = R.id.ivAvatars3;
            ImageView avatarImage3 = (ImageView) rootView.findViewById(id);
            if (avatarImage3 == null) {
                break missingId;
            }

            id = R.id.iv_find_cp;
            ShapeableImageView findCpImage = (ShapeableImageView) rootView.findViewById(id);
            if (findCpImage == null) {
                break missingId;
            }

            id = R.id.iv_game_hall;
            ShapeableImageView gameHallImage = (ShapeableImageView) rootView.findViewById(id);
            if (gameHallImage == null) {
                break missingId;
            }

            id = R.id.iv_ktv;
            ShapeableImageView ktvImage = (ShapeableImageView) rootView.findViewById(id);
            if (ktvImage == null) {
                break missingId;
            }

            id = R.id.layout_avatars;
            ConstraintLayout avatarsLayout = (ConstraintLayout) rootView.findViewById(id);
            if (avatarsLayout == null) {
                break missingId;
            }

            id = R.id.layout_hide_item_find_cp;
            ConstraintLayout hideFindCpLayout = (ConstraintLayout) rootView.findViewById(id);
            if (hideFindCpLayout == null) {
                break missingId;
            }

            id = R.id.layout_hide_item_game_hall;
            ConstraintLayout hideGameHallLayout = (ConstraintLayout) rootView.findViewById(id);
            if (hideGameHallLayout == null) {
                break missingId;
            }

            id = R.id.layout_hide_item_ktv;
            ConstraintLayout hideKtvLayout = (ConstraintLayout) rootView.findViewById(id);
            if (hideKtvLayout == null) {
                break missingId;
            }

            id = R.id.layout_hide_item_more_play;
            ConstraintLayout hideMorePlayLayout = (ConstraintLayout) rootView.findViewById(id);
            if (hideMorePlayLayout == null) {
                break missingId;
            }

            id = R.id.layout_more_game;
            ConstraintLayout layoutMoreGame = (ConstraintLayout) rootView.findViewById(id);
            if (layoutMoreGame == null) {
                break missingId;
            }

            id = R.id.layout_recommend_rooms;
            ConstraintLayout layoutRecommendRooms = (ConstraintLayout) rootView.findViewById(id);
            if (layoutRecommendRooms == null) {
                break missingId;
            }

            id = R.id.layout_top_enter;
            ConstraintLayout topEnterLayout = (ConstraintLayout) rootView.findViewById(id);
            if (topEnterLayout == null) {
                break missingId;
            }

            id = R.id.layout_top_enter_hide;
            LinearLayout topEnterHideLayout = (LinearLayout) rootView.findViewById(id);
            if (topEnterHideLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout_rooms;
            UiKitRefreshLayout refreshLayoutRooms = (UiKitRefreshLayout) rootView.findViewById(id);
            if (refreshLayoutRooms == null) {
                break missingId;
            }

            id = R.id.rv_game_list;
            RecyclerView gameListView = (RecyclerView) rootView.findViewById(id);
            if (gameListView == null) {
                break missingId;
            }

            id = R.id.rv_recommend_room_list;
            RecyclerView recommendRoomListView = (RecyclerView) rootView.findViewById(id);
            if (recommendRoomListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_enter_layout;
            ConstraintLayout topEnterContainerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (topEnterContainerLayout == null) {
                break missingId;
            }

            id = R.id.tv_game_all;
            TextView gameAllText = (TextView) rootView.findViewById(id);
            if (gameAllText == null) {
                break missingId;
            }

            id = R.id.tv_game_title;
            TextView gameTitleText = (TextView) rootView.findViewById(id);
            if (gameTitleText == null) {
                break missingId;
            }

            id = R.id.tv_member_count;
            StateTextView memberCountText = (StateTextView) rootView.findViewById(id);
            if (memberCountText == null) {
                break missingId;
            }

            id = R.id.tv_recommend_rooms_title;
            TextView recommendRoomsTitleText = (TextView) rootView.findViewById(id);
            if (recommendRoomsTitleText == null) {
                break missingId;
            }

            id = R.id.tv_room_empty;
            TextView roomEmptyText = (TextView) rootView.findViewById(id);
            if (roomEmptyText == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups have succeeded. rootView itself is cast
            // for the root argument, and the arguments follow the constructor's parameter order
            // one for one.
            return new MomentFragmentPlayTogetherBinding((ConstraintLayout) rootView, appBarLayout,
                    collapsingToolbar, flAvatars, gameArrowIcon, avatarImage1, avatarImage2,
                    avatarImage3, findCpImage, gameHallImage, ktvImage, avatarsLayout,
                    hideFindCpLayout, hideGameHallLayout, hideKtvLayout, hideMorePlayLayout,
                    layoutMoreGame, layoutRecommendRooms, topEnterLayout, topEnterHideLayout,
                    refreshLayoutRooms, gameListView, recommendRoomListView, toolbar,
                    topEnterContainerLayout, gameAllText, gameTitleText, memberCountText,
                    recommendRoomsTitleText, roomEmptyText);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // missing toolbar gives a message ending in id/toolbar after the app package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

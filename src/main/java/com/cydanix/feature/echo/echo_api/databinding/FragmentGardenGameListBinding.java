/*
 * Binds the fragment_garden_game_list layout into an object whose twelve final fields give direct
 * access to its root and eleven children. inflate creates the view tree and always passes it to
 * bind, and bind can also be called on a root inflated elsewhere. bind searches for the children
 * one id at a time, in the order the fields are declared. The first id it fails to find is turned
 * into its resource name and thrown in a NullPointerException, so no partly filled binding is ever
 * returned. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.view.GardenGameTopView;
import com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;
import com.velneto.game.mining.view.MiningGameNotifyViewForHome;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class FragmentGardenGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final GardenGameTopView topView;
    /**
     * Filled from R.id.gardenListImageOne, and imageTwo likewise from R.id.gardenListImageTwo, so
     * the field names drop the layout id's prefix.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final MiningGameFlyAnimMineralFullScreenView mineralFlyView;
    @NonNull
    public final MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView;
    @NonNull
    public final MiningGameNotifyViewForHome notifyView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Filled from R.id.gardenListRecyclerView; the text fields below come from gardenListTextOne
     * and gardenListTextTwo in the same way.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * Stores each argument as given, in the order bind passes them. Several parameters share a
     * type (two ImageViews, two TextViews), so swapping two of them still compiles but binds the
     * wrong views.
     */
    public FragmentGardenGameListBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull GardenGameTopView topView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
        @NonNull MiningGameFlyAnimMineralFullScreenView mineralFlyView,
        @NonNull MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView,
        @NonNull MiningGameNotifyViewForHome notifyView, @NonNull UiKitRefreshLayout refreshLayout,
        @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
        @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.mineralFlyView = mineralFlyView;
        this.redPackageFlyView = redPackageFlyView;
        this.notifyView = notifyView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is inflated without attaching and then added by hand when attachToParent is true.
     * In that case parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentGardenGameListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_garden_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through the same required-view check as a root passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public static FragmentGardenGameListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break jumps past the return with id holding the failed lookup. If the first eight
        // lookups succeed and gardenListRecyclerView is absent, id is R.id.gardenListRecyclerView
        // when the break runs, and the two text views after it are never searched.
        missingId: {
            id = R.id.gardenGameTopView;
            GardenGameTopView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.gardenListImageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.gardenListImageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.mineralFlyView;
            MiningGameFlyAnimMineralFullScreenView mineralFlyView = ViewBindings.findChildViewById(rootView, id);
            if (mineralFlyView == null) {
                break missingId;
            }

            id = R.id.redPackageFlyView;
            MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView = ViewBindings.findChildViewById(rootView, id);
            if (redPackageFlyView == null) {
                break missingId;
            }

            id = R.id.notifyView;
            MiningGameNotifyViewForHome notifyView = ViewBindings.findChildViewById(rootView, id);
            if (notifyView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.gardenListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gardenListTextOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.gardenListTextTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast of rootView is the last
            // check and throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentGardenGameListBinding((ConstraintLayout) rootView, topView, imageOne,
                imageTwo, mineralFlyView, redPackageFlyView, notifyView, refreshLayout,
                relativeLayout, recyclerView, textOne, textTwo);
        }
        // Turns the failed id into its package:type/entry name so the exception names the missing
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

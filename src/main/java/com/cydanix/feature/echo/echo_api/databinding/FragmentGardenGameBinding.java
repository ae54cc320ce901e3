/*
 * Binds the views of the fragment_garden_game layout into one object with a final field per view,
 * so callers reach each child without repeated lookups. A caller either inflates the layout
 * through inflate, which always passes the new root on to bind, or hands an existing root straight
 * to bind. bind looks up nine children by id in a fixed order, stops at the first one it cannot
 * find and throws with that id's resource name. A binding object therefore exists only when every
 * listed view is present. The root itself must be a ConstraintLayout, because bind casts it when
 * building the result.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velneto.game.mining.view.GardenGameTopView;
import com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;
import com.velneto.game.mining.view.MiningGameNotifyViewForHome;
import com.daltavia.core.uikit.view.RoundedFrameLayout;


public final class FragmentGardenGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Filled from R.id.gardenGameTopView, so the field name and the layout id differ. Renaming the
     * id in the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final GardenGameTopView topView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RoundedFrameLayout roundedLayout;
    @NonNull
    public final MiningGameFlyAnimMineralFullScreenView mineralFlyView;
    @NonNull
    public final MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView;
    @NonNull
    public final MiningGameNotifyViewForHome notifyView;

    public FragmentGardenGameBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull GardenGameTopView topView, @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout contentLayout, @NonNull RoundedFrameLayout roundedLayout, @NonNull MiningGameFlyAnimMineralFullScreenView mineralFlyView, @NonNull MiningGameFlyAnimRedPackageFullScreenView redPackageFlyView, @NonNull MiningGameNotifyViewForHome notifyView) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.topView = topView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.roundedLayout = roundedLayout;
        this.mineralFlyView = mineralFlyView;
        this.redPackageFlyView = redPackageFlyView;
        this.notifyView = notifyView;
    }

    /**
     * Returns the same view that bind received and cast, typed as ConstraintLayout; it is the
     * outermost view of the layout, not any of the children below it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot set to false even when attaching, so the parent only supplies
     * layout parameters, and then adds the root by hand. When attachToParent is true, parent must
     * not be null, because addView is called on it.
     */
    @NonNull
    public static FragmentGardenGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_garden_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Sending the fresh root through bind gives an inflated layout the same missing-view check
        // as a root supplied from elsewhere.
        return bind(root);
    }

    /**
     * Searches below rootView for each child and returns a binding only if all are found. The
     * search stops at the first miss, so later ids are never checked in that call.
     */
    @NonNull
    public static FragmentGardenGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still set to the lookup that failed; reaching the
        // return means every lookup succeeded. For example, if the app bar and collapsing toolbar
        // are found but gardenGameTopView is not, the break at the third check leaves id equal to
        // R.id.gardenGameTopView.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.gardenGameTopView;
            GardenGameTopView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.roundedLayout;
            RoundedFrameLayout roundedLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundedLayout == null) {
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

            // The cast needs the layout's root to be a ConstraintLayout; a different root type
            // fails here with ClassCastException, and only after all nine child lookups have
            // passed.
            return new FragmentGardenGameBinding((ConstraintLayout) rootView, appBarLayout,
                collapsingToolbar, topView, fragmentContainer, contentLayout, roundedLayout,
                mineralFlyView, redPackageFlyView, notifyView);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

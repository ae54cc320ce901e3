/*
 * Binds a view tree that holds a package image, a content layout, a container, an amount number
 * view and an extra image, plus two views fetched directly by id. inflate adds the layout's views
 * into the given parent and then binds the parent itself, so the parent becomes the root. bind
 * looks up the five required children in a fixed order and stops at the first one missing,
 * throwing with its resource name.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.widget.artinum.ArtisticNumberView;


public final class ViewMiningGameAnimFlyRedPackageBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout redPackageContainer;
  @NonNull
  public final android.widget.ImageView dollarIcon;
    @NonNull
    public final View rootView;

    @NonNull
    public final ArtisticNumberView amountView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView extraImage;

    @NonNull
    public final ImageView packageImage;

    public ViewMiningGameAnimFlyRedPackageBinding(@NonNull View rootView,
            @NonNull ImageView packageImage, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout container, @NonNull ArtisticNumberView amountView,
            @NonNull ImageView extraImage) {
        this.rootView = rootView;
    // These two views are found here with findViewById on rootView instead of being passed in, so
    // bind's missing-view check does not cover them.
    this.redPackageContainer = rootView.findViewById(res.R.id.redPackageContainer);
    this.dollarIcon = rootView.findViewById(res.R.id.dollarIcon);
        this.packageImage = packageImage;
        this.contentLayout = contentLayout;
        this.container = container;
        this.amountView = amountView;
        this.extraImage = extraImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameAnimFlyRedPackageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message parent before anything is inflated, since the inflate below
        // needs a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the new views to parent because parent is non-null,
        // which is why parent, not an inflated child, is handed to bind.
        inflater.inflate(R.layout.view_mining_game_anim_fly_red_package, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMiningGameAnimFlyRedPackageBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.package_image;
            ImageView packageImage = ViewBindings.findChildViewById(rootView, id);
            if (packageImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // amountView is bound to the mineral_count id, the same id the mineral count binding
            // uses for its number view.
            id = R.id.mineral_count;
            ArtisticNumberView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.extra_image;
            ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
            if (extraImage == null) {
                break missingId;
            }

            return new ViewMiningGameAnimFlyRedPackageBinding(rootView, packageImage, contentLayout, container, amountView, extraImage);
        }
        // Reached only through a break, so id holds the first lookup that failed; for example, a
        // missing content_layout leaves id at R.id.content_layout, and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

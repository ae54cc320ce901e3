/*
 * Holds typed references to the views of the layout view_mining_game_include_upgrade_v3, so
 * callers can reach them without repeated lookups. inflate creates the layout and passes it to
 * bind. bind finds each required child by id in a fixed order and hands the results to the
 * constructor, and it stops at the first child it cannot find, throwing an exception that names
 * that id. The constructor also looks up tips itself from the root. getRoot returns the same root
 * the constructor received.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.ArtisticTextViewV2;
import com.daltavia.core.uikit.view.UiKitSVGARecycledImageView;


public final class ViewMiningGameIncludeUpgradeV3Binding implements ViewBinding {
  /**
   * Not a constructor parameter: the constructor fills it from rootLayout, so it is the one field
   * bind does not check before construction.
   */
  @NonNull
  public final android.widget.TextView tips;
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ArtisticTextViewV2 titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final UiKitSVGARecycledImageView svgImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Stores each argument unchanged; only tips comes from a lookup under rootLayout, so
     * rootLayout must already contain its children when this runs.
     */
    public ViewMiningGameIncludeUpgradeV3Binding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView badgeIcon,
            @NonNull ArtisticTextViewV2 titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView priceText,
            @NonNull TextView levelText,
            @NonNull UiKitSVGARecycledImageView svgImage,
            @NonNull TextView countText,
            @NonNull LinearLayout infoLayout,
            @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
    // findViewById searches the root's subtree, and its result is assigned as returned, without
    // the null check bind applies to the other children.
    this.tips = rootLayout.findViewById(res.R.id.tips);
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.levelText = levelText;
        this.svgImage = svgImage;
        this.countText = countText;
        this.infoLayout = infoLayout;
        this.containerLayout = containerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMiningGameIncludeUpgradeV3Binding bind(@NonNull View view) {
        // id always holds the id of the child being searched for, so after a failed lookup it
        // names the missing view; for example, if badgeIcon and titleText are found but iconImage
        // is not, the branches fall through with id equal to R.id.iconImage.
        int id = R.id.badgeIcon;
        ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
        if (badgeIcon != null) {
            id = R.id.titleText;
            ArtisticTextViewV2 titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.priceText;
                    TextView priceText = ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = R.id.levelText;
                        TextView levelText = ViewBindings.findChildViewById(view, id);
                        if (levelText != null) {
                            id = R.id.svgImage;
                            UiKitSVGARecycledImageView svgImage = ViewBindings.findChildViewById(view, id);
                            if (svgImage != null) {
                                id = R.id.countText;
                                TextView countText = ViewBindings.findChildViewById(view, id);
                                if (countText != null) {
                                    id = R.id.infoLayout;
                                    LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
                                    if (infoLayout != null) {
                                        id = R.id.containerLayout;
                                        ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, id);
                                        if (containerLayout != null) {
                                            // The cast requires the bound view itself to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here even when every child was
                                            // found.
                                            return new ViewMiningGameIncludeUpgradeV3Binding((ConstraintLayout) view,
                                                    badgeIcon,
                                                    titleText,
                                                    iconImage,
                                                    priceText,
                                                    levelText,
                                                    svgImage,
                                                    countText,
                                                    infoLayout,
                                                    containerLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMiningGameIncludeUpgradeV3Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        int id = R.layout.view_mining_game_include_upgrade_v3;
        // Passing root with attachToRoot false lets the inflater use root to build layout params,
        // while the attach decision is left to the next step.
        View view = inflater.inflate(id, root, false);
        // When attachToRoot is true, root must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs on the new view in both cases, so a layout missing a required child throws
        // here, possibly after the view was already added to root.
        return bind(view);
    }
}

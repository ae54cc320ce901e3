/*
 * Binds one plant row of the garden game. inflate builds the row detached from its parent and
 * passes the new root to bind, which checks eighteen children in a fixed order and throws on the
 * first missing one. The constructor then adds six more views (lock and unlock groups, two
 * containers, tips and hand) through plain findViewById on the root, and bind does not check any
 * of those six.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.ArtisticTextViewV2;


public final class ViewGardenGamePlantItemBinding implements ViewBinding {
  /**
   * lockGroup through hand are filled by the constructor itself from rootView.findViewById rather
   * than passed in, so callers of the public constructor cannot supply them, and each is null if
   * its id is not found under the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group lockGroup;
  @NonNull
  public final androidx.constraintlayout.widget.Group unlockGroup;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
  @NonNull
  public final android.widget.LinearLayout addRateContainer;
  @NonNull
  public final android.widget.TextView tips;
  @NonNull
  public final android.widget.ImageView hand;
    /**
     * The row's root; bind casts the inflated view to ConstraintLayout before storing it here.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    /**
     * divider is kept as a plain View, so any view class with that id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView plantIcon;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView coinIcon;

    /**
     * detailGroup and emptyGroup are ConstraintLayout Group helpers, yet bind requires them like
     * any other child, so the layout must declare both under these ids.
     */
    @NonNull
    public final Group detailGroup;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView timeText;

    /**
     * yieldText uses the uikit ArtisticTextViewV2 class, so the element with id yieldText must be
     * that type or a subclass for the generic lookup to assign without a ClassCastException.
     */
    @NonNull
    public final ArtisticTextViewV2 yieldText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final Group emptyGroup;

    /**
     * Takes the eighteen views bind resolves, in bind's lookup order; the six extra fields come
     * from rootView, so rootView must already contain the full row when this runs.
     */
    public ViewGardenGamePlantItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleText, @NonNull View divider,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView plantIcon,
            @NonNull TextView levelText, @NonNull TextView nameText, @NonNull ImageView lockIcon,
            @NonNull TextView priceText, @NonNull ImageView coinIcon, @NonNull Group detailGroup,
            @NonNull ImageView arrowIcon, @NonNull TextView timeText,
            @NonNull ArtisticTextViewV2 yieldText, @NonNull TextView countText,
            @NonNull TextView statusText, @NonNull TextView descText, @NonNull Group emptyGroup) {
        this.rootView = rootView;
    // These lookups run after rootView is stored and before the passed-in views are assigned; each
    // searches rootView's whole subtree, the root itself included.
    this.lockGroup = rootView.findViewById(res.R.id.lockGroup);
    this.unlockGroup = rootView.findViewById(res.R.id.unlockGroup);
    this.contentContainer = rootView.findViewById(res.R.id.contentContainer);
    this.addRateContainer = rootView.findViewById(res.R.id.addRateContainer);
    this.tips = rootView.findViewById(res.R.id.tips);
    this.hand = rootView.findViewById(res.R.id.hand);
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.plantIcon = plantIcon;
        this.levelText = levelText;
        this.nameText = nameText;
        this.lockIcon = lockIcon;
        this.priceText = priceText;
        this.coinIcon = coinIcon;
        this.detailGroup = detailGroup;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
        this.yieldText = yieldText;
        this.countText = countText;
        this.statusText = statusText;
        this.descText = descText;
        this.emptyGroup = emptyGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order the ids appear below and stop at the first miss, so when several
     * views are absent only the earliest one is reported.
     */
    @NonNull
    public static ViewGardenGamePlantItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.plantIcon;
            ImageView plantIcon = ViewBindings.findChildViewById(rootView, id);
            if (plantIcon == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.coinIcon;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.detailGroup;
            Group detailGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailGroup == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.yieldText;
            ArtisticTextViewV2 yieldText = ViewBindings.findChildViewById(rootView, id);
            if (yieldText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // emptyGroup is the last required lookup; reaching the return below means all eighteen
            // were found.
            id = R.id.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            // Only here is rootView cast; a root that is not a ConstraintLayout throws
            // ClassCastException even though every child was found.
            return new ViewGardenGamePlantItemBinding((ConstraintLayout) rootView,
                    infoLayout, titleText, divider, contentLayout, plantIcon, levelText, nameText,
                    lockIcon, priceText, coinIcon, detailGroup, arrowIcon, timeText, yieldText,
                    countText, statusText, descText, emptyGroup);
        }
        // Example: infoLayout and titleText present but divider missing leaves id equal to
        // R.id.divider, so the message ends with divider's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGardenGamePlantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the call
        // returns the row's own root, which is the view bind expects.
        View root = inflater.inflate(R.layout.view_garden_game_plant_item, parent, false);
        if (attachToParent) {
            // The row joins parent before bind runs, but whether attached or not the binding's
            // root is the row, not parent.
            parent.addView(root);
        }
        return bind(root);
    }
}

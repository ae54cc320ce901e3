/*
 * Binds the views of the R.layout.dialog_cp_gift_package_activity layout to typed final fields:
 * the root plus forty-three child views. inflate builds the layout and hands its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each child id in a fixed
 * order and stops at the first id it cannot find, throwing a NullPointerException that names it.
 * Otherwise it passes all the views to the constructor in one call. The four corner image fields
 * take their views from ids with a gift prefix, while every other field's id matches its field
 * name.
 */
package com.cydanix.zalvonor.databinding;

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

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * All fields are final and set once by the constructor. They are non-null whenever the binding
 * came from bind, because bind builds it only after every lookup has succeeded.
 */
public final class DialogCpGiftPackageActivityBinding implements ViewBinding {
    /**
     * Obtained by casting the view handed to bind, so the layout's top-level view must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from R.id.giftImageLeftTop, not from an id named after this field. Renaming either
     * the field or that id needs the matching change in bind.
     */
    @NonNull
    public final ImageView imageLeftTop;

    /**
     * Filled from R.id.giftImageRightTop. The same id-to-field mapping holds for imageLeftBottom
     * and imageRightBottom, which use the gift-prefixed bottom ids.
     */
    @NonNull
    public final ImageView imageRightTop;

    @NonNull
    public final ImageView imageLeftBottom;

    @NonNull
    public final ImageView imageRightBottom;

    /**
     * Filled from R.id.imageCenter; from here on, each field's id matches its field name.
     */
    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final ImageView imageSeal;

    @NonNull
    public final ImageView imageStar;

    @NonNull
    public final ImageView imageRibbon;

    @NonNull
    public final ImageView imageFrame;

    @NonNull
    public final ImageView imageGlow;

    @NonNull
    public final ImageView imageBorder;

    /**
     * A LinearLayout found by its own id. The four gift item fields below are looked up separately
     * by their own ids rather than taken from this layout's children, so bind finds them wherever
     * they sit among rootView's descendants.
     */
    @NonNull
    public final LinearLayout rewardLayout;

    /**
     * Each of the four gift item fields is a StateConstraintLayout. A view with one of their ids
     * but a different type fails the cast in bind.
     */
    @NonNull
    public final StateConstraintLayout giftItemOne;

    @NonNull
    public final StateConstraintLayout giftItemTwo;

    @NonNull
    public final StateConstraintLayout giftItemThree;

    @NonNull
    public final StateConstraintLayout giftItemFour;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Looked up from R.id.quadeLio like the other containers, and required in the same way.
     */
    @NonNull
    public final ConstraintLayout quadeLio;

    /**
     * The sixteen TextView labels from here to subtitleLabel are declared in the same order in
     * which bind checks their ids.
     */
    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView rankLabel;

    @NonNull
    public final TextView stockLabel;

    @NonNull
    public final TextView ticketLabel;

    @NonNull
    public final TextView tipLabel;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView levelLabel;

    @NonNull
    public final TextView goldLabel;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView expireLabel;

    @NonNull
    public final TextView remainLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    /**
     * The three StateTextView buttons are checked right after subtitleLabel. A missing buyButton
     * stops bind before claimButton or giveButton are looked up.
     */
    @NonNull
    public final StateTextView buyButton;

    @NonNull
    public final StateTextView claimButton;

    @NonNull
    public final StateTextView giveButton;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView footerLabel;

    /**
     * A separate view from buyButton, found through R.id.buy. Its type is written with the full
     * package name, but it is the same android.widget.TextView used by the other labels.
     */
    @NonNull
    public final android.widget.TextView buy;

    /**
     * Takes forty-four views in the same order as the fields and stores them without checks. Code
     * that calls it directly instead of through bind must supply non-null views itself.
     */
    public DialogCpGiftPackageActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLeftTop,
            @NonNull ImageView imageRightTop, @NonNull ImageView imageLeftBottom,
            @NonNull ImageView imageRightBottom, @NonNull ImageView imageCenter, @NonNull ImageView imageBadge,
            @NonNull ImageView imageSeal, @NonNull ImageView imageStar, @NonNull ImageView imageRibbon,
            @NonNull ImageView imageFrame, @NonNull ImageView imageGlow, @NonNull ImageView imageBorder,
            @NonNull LinearLayout rewardLayout, @NonNull StateConstraintLayout giftItemOne,
            @NonNull StateConstraintLayout giftItemTwo, @NonNull StateConstraintLayout giftItemThree,
            @NonNull StateConstraintLayout giftItemFour, @NonNull ConstraintLayout bottomBar,
            @NonNull LinearLayout buttonRow, @NonNull ConstraintLayout quadeLio, @NonNull TextView priceLabel,
            @NonNull TextView nameLabel, @NonNull TextView countLabel, @NonNull TextView rankLabel,
            @NonNull TextView stockLabel, @NonNull TextView ticketLabel, @NonNull TextView tipLabel,
            @NonNull TextView infoLabel, @NonNull TextView levelLabel, @NonNull TextView goldLabel,
            @NonNull TextView totalLabel, @NonNull TextView discountLabel, @NonNull TextView expireLabel,
            @NonNull TextView remainLabel, @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
            @NonNull StateTextView buyButton, @NonNull StateTextView claimButton, @NonNull StateTextView giveButton,
            @NonNull TextView descLabel, @NonNull TextView hintLabel, @NonNull TextView footerLabel, @NonNull android.widget.TextView buy) {
        this.root = root;
        this.imageLeftTop = imageLeftTop;
        this.imageRightTop = imageRightTop;
        this.imageLeftBottom = imageLeftBottom;
        this.imageRightBottom = imageRightBottom;
        this.imageCenter = imageCenter;
        this.imageBadge = imageBadge;
        this.imageSeal = imageSeal;
        this.imageStar = imageStar;
        this.imageRibbon = imageRibbon;
        this.imageFrame = imageFrame;
        this.imageGlow = imageGlow;
        this.imageBorder = imageBorder;
        this.rewardLayout = rewardLayout;
        this.giftItemOne = giftItemOne;
        this.giftItemTwo = giftItemTwo;
        this.giftItemThree = giftItemThree;
        this.giftItemFour = giftItemFour;
        this.bottomBar = bottomBar;
        this.buttonRow = buttonRow;
        this.quadeLio = quadeLio;
        this.priceLabel = priceLabel;
        this.nameLabel = nameLabel;
        this.countLabel = countLabel;
        this.rankLabel = rankLabel;
        this.stockLabel = stockLabel;
        this.ticketLabel = ticketLabel;
        this.tipLabel = tipLabel;
        this.infoLabel = infoLabel;
        this.levelLabel = levelLabel;
        this.goldLabel = goldLabel;
        this.totalLabel = totalLabel;
        this.discountLabel = discountLabel;
        this.expireLabel = expireLabel;
        this.remainLabel = remainLabel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.buyButton = buyButton;
        this.claimButton = claimButton;
        this.giveButton = giveButton;
        this.descLabel = descLabel;
        this.hintLabel = hintLabel;
        this.footerLabel = footerLabel;
        this.buy = buy;
    }

    /**
     * Narrows ViewBinding's getRoot to ConstraintLayout and returns the field set at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static DialogCpGiftPackageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root, which is the view bind
        // requires. Passing parent still lets the root take its layout params from it.
        View root = inflater.inflate(R.layout.dialog_cp_gift_package_activity, parent, false);
        // Adding the root afterwards gives the attach behaviour the caller asked for without
        // changing which view reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup is required, so one absent id among the forty-three makes the whole bind fail.
     * Making a view optional would mean taking it out of this chain.
     */
    @NonNull
    public static DialogCpGiftPackageActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id that was not
        // found. For example, if the first four lookups succeed and R.id.imageCenter is missing,
        // the message names imageCenter's resource.
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches. That null is what triggers the break.
            id = R.id.giftImageLeftTop;
            ImageView imageLeftTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeftTop == null) {
                break missingId;
            }
            id = R.id.giftImageRightTop;
            ImageView imageRightTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRightTop == null) {
                break missingId;
            }
            id = R.id.giftImageLeftBottom;
            ImageView imageLeftBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeftBottom == null) {
                break missingId;
            }
            id = R.id.giftImageRightBottom;
            ImageView imageRightBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRightBottom == null) {
                break missingId;
            }
            id = R.id.imageCenter;
            ImageView imageCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }
            id = R.id.imageBadge;
            ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }
            id = R.id.imageSeal;
            ImageView imageSeal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSeal == null) {
                break missingId;
            }
            id = R.id.imageStar;
            ImageView imageStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageStar == null) {
                break missingId;
            }
            id = R.id.imageRibbon;
            ImageView imageRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRibbon == null) {
                break missingId;
            }
            id = R.id.imageFrame;
            ImageView imageFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }
            id = R.id.imageGlow;
            ImageView imageGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageGlow == null) {
                break missingId;
            }
            id = R.id.imageBorder;
            ImageView imageBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBorder == null) {
                break missingId;
            }
            id = R.id.rewardLayout;
            LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }
            // The four gift items are checked one after another. If giftItemThree is missing,
            // giftItemOne and giftItemTwo were found, but giftItemFour is never looked up.
            id = R.id.giftItemOne;
            StateConstraintLayout giftItemOne = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftItemOne == null) {
                break missingId;
            }
            id = R.id.giftItemTwo;
            StateConstraintLayout giftItemTwo = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftItemTwo == null) {
                break missingId;
            }
            id = R.id.giftItemThree;
            StateConstraintLayout giftItemThree = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftItemThree == null) {
                break missingId;
            }
            id = R.id.giftItemFour;
            StateConstraintLayout giftItemFour = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftItemFour == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.buttonRow;
            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.quadeLio;
            ConstraintLayout quadeLio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (quadeLio == null) {
                break missingId;
            }
            // A view found under one of these label ids but of a non-TextView type throws
            // ClassCastException here, not the missing-view NullPointerException below.
            id = R.id.priceLabel;
            TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }
            id = R.id.nameLabel;
            TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = R.id.countLabel;
            TextView countLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }
            id = R.id.rankLabel;
            TextView rankLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankLabel == null) {
                break missingId;
            }
            id = R.id.stockLabel;
            TextView stockLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockLabel == null) {
                break missingId;
            }
            id = R.id.ticketLabel;
            TextView ticketLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketLabel == null) {
                break missingId;
            }
            id = R.id.tipLabel;
            TextView tipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipLabel == null) {
                break missingId;
            }
            id = R.id.infoLabel;
            TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }
            id = R.id.levelLabel;
            TextView levelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelLabel == null) {
                break missingId;
            }
            id = R.id.goldLabel;
            TextView goldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goldLabel == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            TextView discountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.expireLabel;
            TextView expireLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expireLabel == null) {
                break missingId;
            }
            id = R.id.remainLabel;
            TextView remainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remainLabel == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.subtitleLabel;
            TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }
            // These casts require the buttons to be StateTextView, not just TextView. A plain
            // TextView with one of these ids fails here.
            id = R.id.buyButton;
            StateTextView buyButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.claimButton;
            StateTextView claimButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }
            id = R.id.giveButton;
            StateTextView giveButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
            if (giveButton == null) {
                break missingId;
            }
            id = R.id.descLabel;
            TextView descLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descLabel == null) {
                break missingId;
            }
            id = R.id.hintLabel;
            TextView hintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }
            id = R.id.footerLabel;
            TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }
            id = R.id.buy;
            // No explicit cast is written because findChildViewById is generic and takes TextView
            // from the variable's type. A view of another type still fails with a
            // ClassCastException at this assignment.
            android.widget.TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
              break missingId;
            }

            // Runs only after all forty-three lookups succeed. The argument order must match the
            // constructor's parameter order, since many neighbouring parameters share a type and a
            // swap would still compile.
            return new DialogCpGiftPackageActivityBinding((ConstraintLayout)rootView,
                    imageLeftTop, imageRightTop, imageLeftBottom, imageRightBottom, imageCenter, imageBadge,
                    imageSeal, imageStar, imageRibbon, imageFrame, imageGlow, imageBorder, rewardLayout,
                    giftItemOne, giftItemTwo, giftItemThree, giftItemFour, bottomBar, buttonRow, quadeLio,
                    priceLabel, nameLabel, countLabel, rankLabel, stockLabel, ticketLabel, tipLabel, infoLabel,
                    levelLabel, goldLabel, totalLabel, discountLabel, expireLabel, remainLabel, titleLabel,
                    subtitleLabel, buyButton, claimButton, giveButton, descLabel, hintLabel, footerLabel, buy);
        }
        // Reached only through a break. It resolves the value held in id to its resource name, so
        // the message shows a readable name instead of a number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

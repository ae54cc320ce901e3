/*
 * Holds typed, final references to one RelativeLayout-rooted view tree and the 28 child views
 * inside it that the gift panel code reads and updates. The static bind method is the entry point.
 * It looks up each child under a given root by its resource id, in a fixed order, and stops with a
 * NullPointerException naming the first id it cannot find. Only after every child is found does it
 * cast the root and pass everything to the constructor. A built instance holds no other state and
 * does nothing more: callers read its fields directly and reach the top of the tree through
 * getRoot.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.view.panel.banner.GiftBannerPagerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxCommonBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPiecePackageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Implements ViewBinding so generic code can ask for the root view. Every field is public and
 * final, set once in the constructor and never reassigned. A binding therefore stays tied to the
 * one tree it was built from, and a newly inflated tree needs a new call to bind.
 */
public final class QuadeLioChatBinding implements ViewBinding {
    /**
     * Top of the tree, the same object bind received as its argument. getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tipText;

    /**
     * Typed as a plain View, so bind does no cast for it and accepts any kind of view carrying
     * this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final GiftBoxCommonBannerView commonBannerView;

    @NonNull
    public final GiftCpBoxBannerView cpBoxBannerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final GiftBannerPagerView pagerView;

    @NonNull
    public final FrameLayout panelFrame;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * The four classic sub-panel fields share one type and differ only in the id bind used to
     * fetch them. Swapping two of those ids in the layout would swap which field points at which
     * panel without raising any error.
     */
    @NonNull
    public final GiftSubPClassicView firstClassicView;

    @NonNull
    public final GiftSubPClassicView secondClassicView;

    @NonNull
    public final GiftSubPClassicView thirdClassicView;

    @NonNull
    public final GiftSubPClassicView fourthClassicView;

    @NonNull
    public final GiftSubPiecePackageView piecePackageView;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    /**
     * StateConstraintLayout and StateTextView come from the shared uikit package. bind casts to
     * them, so the layout must declare these classes, or subclasses of them, at the matching ids.
     */
    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final StateTextView actionButton;

    @NonNull
    public final View bottomDivider;

    /**
     * Stores each argument as given, with no null check and no lookup. The NonNull annotations are
     * not enforced at run time, so a direct caller who passes null gets a binding whose field is
     * null despite the annotation. bind is the route that checks each view before building.
     */
    public QuadeLioChatBinding(@NonNull RelativeLayout rootLayout,
                                @NonNull TextView tipText,
                                @NonNull View divider,
                                @NonNull GiftBoxCommonBannerView commonBannerView,
                                @NonNull GiftCpBoxBannerView cpBoxBannerView,
                                @NonNull TextView priceText,
                                @NonNull TextView nameText,
                                @NonNull GiftBannerPagerView pagerView,
                                @NonNull FrameLayout panelFrame,
                                @NonNull RelativeLayout bottomLayout,
                                @NonNull FrameLayout contentFrame,
                                @NonNull FrameLayout overlayFrame,
                                @NonNull GiftSubPClassicView firstClassicView,
                                @NonNull GiftSubPClassicView secondClassicView,
                                @NonNull GiftSubPClassicView thirdClassicView,
                                @NonNull GiftSubPClassicView fourthClassicView,
                                @NonNull GiftSubPiecePackageView piecePackageView,
                                @NonNull LinearLayout tabLayout,
                                @NonNull ConstraintLayout constraintContainer,
                                @NonNull TextView countText,
                                @NonNull TextView levelText,
                                @NonNull TextView timeText,
                                @NonNull TextView hintText,
                                @NonNull TextView subtitleText,
                                @NonNull StateConstraintLayout stateLayout,
                                @NonNull TextView descriptionText,
                                @NonNull TextView actionText,
                                @NonNull StateTextView actionButton,
                                @NonNull View bottomDivider) {
        // The order of these assignments has no effect. What matters is that the parameter order
        // matches the argument order in bind: many parameters share the type TextView, so a
        // swapped pair would still compile yet bind the wrong views.
        this.rootLayout = rootLayout;
        this.tipText = tipText;
        this.divider = divider;
        this.commonBannerView = commonBannerView;
        this.cpBoxBannerView = cpBoxBannerView;
        this.priceText = priceText;
        this.nameText = nameText;
        this.pagerView = pagerView;
        this.panelFrame = panelFrame;
        this.bottomLayout = bottomLayout;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.firstClassicView = firstClassicView;
        this.secondClassicView = secondClassicView;
        this.thirdClassicView = thirdClassicView;
        this.fourthClassicView = fourthClassicView;
        this.piecePackageView = piecePackageView;
        this.tabLayout = tabLayout;
        this.constraintContainer = constraintContainer;
        this.countText = countText;
        this.levelText = levelText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.stateLayout = stateLayout;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout so callers can use
     * layout-specific methods without a cast. It returns the field set in the constructor, which
     * is non-null whenever the binding was built through bind.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Bind the <code>QuadeLioChatBinding</code> for the given view.
     *
     * @param view the view for binding
     * @return the QuadeLioChatBinding for the provided view binding
     */
    @NonNull
    public static QuadeLioChatBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup. When a lookup fails, the message is
        // therefore built from the id of that failing lookup rather than from an earlier one.
        int id;
        // Each id comes from the module's R class imported above, so every name used here must
        // exist there or this file does not compile.
        id = R.id.tip_text;
        // findChildViewById searches the views below the given one for this id. If nothing matches
        // it returns null, which the next check turns into an exception.
        TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
        if (tipText == null) {
            // The message joins the fixed prefix with the full resource name. For example, a
            // missing price_text yields the prefix followed by its name in package:id/price_text
            // form. Lookups after the failing one are never attempted, so only the first missing
            // view in this order is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        // No cast here, matching the plain View field type, so only a missing view can fail this
        // step.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.common_banner_view;
        // Each cast runs before its null check. A view found under this id but of an unrelated
        // class throws ClassCastException at this point instead of the NullPointerException below,
        // while a null result casts without error and reaches the check.
        GiftBoxCommonBannerView commonBannerView = (GiftBoxCommonBannerView) ViewBindings.findChildViewById(view, id);
        if (commonBannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.cp_box_banner_view;
        GiftCpBoxBannerView cpBoxBannerView = (GiftCpBoxBannerView) ViewBindings.findChildViewById(view, id);
        if (cpBoxBannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.price_text;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.pager_view;
        GiftBannerPagerView pagerView = (GiftBannerPagerView) ViewBindings.findChildViewById(view, id);
        if (pagerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.panel_frame;
        FrameLayout panelFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (panelFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bottom_layout;
        RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.content_frame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.overlay_frame;
        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (overlayFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The four classic views are fetched in first, second, third, fourth order with separate
        // ids. A layout that lacks, say, third_classic_view fails at that step after the first two
        // succeed, and the message names third_classic_view.
        id = R.id.first_classic_view;
        GiftSubPClassicView firstClassicView = (GiftSubPClassicView) ViewBindings.findChildViewById(view, id);
        if (firstClassicView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.second_classic_view;
        GiftSubPClassicView secondClassicView = (GiftSubPClassicView) ViewBindings.findChildViewById(view, id);
        if (secondClassicView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.third_classic_view;
        GiftSubPClassicView thirdClassicView = (GiftSubPClassicView) ViewBindings.findChildViewById(view, id);
        if (thirdClassicView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.fourth_classic_view;
        GiftSubPClassicView fourthClassicView = (GiftSubPClassicView) ViewBindings.findChildViewById(view, id);
        if (fourthClassicView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.piece_package_view;
        GiftSubPiecePackageView piecePackageView = (GiftSubPiecePackageView) ViewBindings.findChildViewById(view, id);
        if (piecePackageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tab_layout;
        LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.constraint_container;
        ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.count_text;
        TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.level_text;
        TextView levelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (levelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.time_text;
        TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.hint_text;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.state_layout;
        // Reached only when every earlier lookup returned a view. The cast here, like the one for
        // actionButton further down, needs the uikit class named in the field type.
        StateConstraintLayout stateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (stateLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.description_text;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_text;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_button;
        StateTextView actionButton = (StateTextView) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bottom_divider;
        // Last required child. Passing this check means all 28 lookups returned non-null views of
        // the expected classes.
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast only after all children are found, so a missing child is reported even
        // when view is not a RelativeLayout. If every child exists but view is some other
        // ViewGroup, this cast throws ClassCastException and no binding is returned. The argument
        // order here must match the constructor's parameter list one for one.
        return new QuadeLioChatBinding((RelativeLayout) view,
                                tipText, divider, commonBannerView, cpBoxBannerView,
                                priceText, nameText, pagerView, panelFrame,
                                bottomLayout, contentFrame, overlayFrame,
                                firstClassicView, secondClassicView, thirdClassicView, fourthClassicView,
                                piecePackageView, tabLayout, constraintContainer,
                                countText, levelText, timeText, hintText, subtitleText,
                                stateLayout, descriptionText, actionText, actionButton,
                                bottomDivider);
    }
}

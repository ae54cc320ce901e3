/*
 * Binds a RelativeLayout-rooted layout to typed fields in the same way as the guard binding, but
 * for a smaller set of 22 required child views. These include a banner pager and a classic panel
 * paired with a rucksack panel. bind checks each required id in order, throws on the first missing
 * one with its resource name, and otherwise passes all views to the constructor. The constructor
 * also aliases two panel fields and reads five more text views straight from the root.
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
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPRucksackView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Instances are built by bind or by a direct constructor call. Only the 22 views bind checks are
 * guaranteed present.
 */
public final class QuadeLioMemberBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView descText;
    /**
     * Unlike the guard binding's four separate banner views, this layout needs just this one pager
     * under the bannerPager id.
     */
    @NonNull
    public final GiftBannerPagerView bannerPager;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final FrameLayout guardContainer;
    @NonNull
    public final FrameLayout memberContainer;
    @NonNull
    public final GiftSubPClassicView subClassicPanel;
    /**
     * Paired with subClassicPanel; both ids are required by bind and are exposed again through the
     * aliases below.
     */
    @NonNull
    public final GiftSubPRucksackView subRucksackPanel;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView giftNameText;
    /**
     * The three text fields are looked up in the order price, count, total. That order decides
     * which one is reported when several are missing.
     */
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final StateConstraintLayout stateContainer;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final StateTextView confirmButton;
    @NonNull
    public final View bottomDivider;

  /**
   * Same object as subClassicPanel. Here the avatar alias points at the first classic panel,
   * whereas the guard binding points it at its second one.
   */
  @NonNull
  public final GiftSubPClassicView giftSubPanelAvatar;

  /**
   * Same object as subRucksackPanel.
   */
  @NonNull
  public final GiftSubPRucksackView giftSubPanelRuck;

  /**
   * These five fields are not constructor parameters. The constructor reads them from the root
   * without the presence check bind applies, so a layout lacking one of these ids still
   * constructs.
   */
  @NonNull
  public final android.widget.TextView memberNameText;

  @NonNull
  public final android.widget.TextView memberCountText;

  @NonNull
  public final android.widget.TextView giftTvAvatarTab;

  @NonNull
  public final android.widget.TextView giftTvRucksackTab;

  @NonNull
  public final android.widget.TextView actionText;

    /**
     * Takes the root followed by the 22 views found by bind, in bind's lookup order. The five
     * extra text views are found here, not passed in.
     */
    public QuadeLioMemberBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull View dividerView, @NonNull TextView tipText, @NonNull TextView descText, @NonNull GiftBannerPagerView bannerPager, @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout panelLayout, @NonNull FrameLayout guardContainer, @NonNull FrameLayout memberContainer, @NonNull GiftSubPClassicView subClassicPanel, @NonNull GiftSubPRucksackView subRucksackPanel, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView giftNameText, @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView totalText, @NonNull StateConstraintLayout stateContainer, @NonNull TextView confirmText, @NonNull TextView cancelText, @NonNull StateTextView confirmButton, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.tipText = tipText;
        this.descText = descText;
        this.bannerPager = bannerPager;
        this.bannerContainer = bannerContainer;
        this.panelLayout = panelLayout;
        this.guardContainer = guardContainer;
        this.memberContainer = memberContainer;
        this.subClassicPanel = subClassicPanel;
        this.subRucksackPanel = subRucksackPanel;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.giftNameText = giftNameText;
        this.priceText = priceText;
        this.countText = countText;
        this.totalText = totalText;
        this.stateContainer = stateContainer;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
        this.bottomDivider = bottomDivider;
    // Reuses constructor arguments, so these two assignments add no layout requirements.
    this.giftSubPanelAvatar = subClassicPanel;
    this.giftSubPanelRuck = subRucksackPanel;
    // rootView.findViewById checks the root and all its descendants. It returns null when no view
    // carries the id; no exception is raised here.
    this.memberNameText = rootView.findViewById(R.id.memberNameText);
    this.memberCountText = rootView.findViewById(R.id.memberCountText);
    this.giftTvAvatarTab = rootView.findViewById(R.id.giftTvAvatarTab);
    this.giftTvRucksackTab = rootView.findViewById(R.id.giftTvRucksackTab);
    this.actionText = rootView.findViewById(R.id.actionText);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to the constructor, unchanged for the life of the binding.
        return rootView;
    }

    // Looks up every required child view by id; a missing one fails with its resource name.
    @NonNull
    public static QuadeLioMemberBinding bind(@NonNull View view) {
        // As in the guard binding, i tracks the id being looked up. For example, if bannerPager is
        // absent, i stops at R.id.bannerPager and the final throw names it.
        int i = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = R.id.tipText;
                TextView tipText = (TextView) ViewBindings.findChildViewById(view, i);
                if (tipText != null) {
                    i = R.id.descText;
                    TextView descText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (descText != null) {
                        i = R.id.bannerPager;
                        GiftBannerPagerView bannerPager = (GiftBannerPagerView) ViewBindings.findChildViewById(view, i);
                        if (bannerPager != null) {
                            i = R.id.bannerContainer;
                            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (bannerContainer != null) {
                                i = R.id.panelLayout;
                                RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (panelLayout != null) {
                                    i = R.id.guardContainer;
                                    FrameLayout guardContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (guardContainer != null) {
                                        i = R.id.memberContainer;
                                        FrameLayout memberContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                        if (memberContainer != null) {
                                            i = R.id.subClassicPanel;
                                            GiftSubPClassicView subClassicPanel = (GiftSubPClassicView) ViewBindings.findChildViewById(view, i);
                                            if (subClassicPanel != null) {
                                                i = R.id.subRucksackPanel;
                                                GiftSubPRucksackView subRucksackPanel = (GiftSubPRucksackView) ViewBindings.findChildViewById(view, i);
                                                if (subRucksackPanel != null) {
                                                    i = R.id.linearLayout;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout != null) {
                                                        i = R.id.constraintLayout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout != null) {
                                                            i = R.id.giftNameText;
                                                            TextView giftNameText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (giftNameText != null) {
                                                                i = R.id.priceText;
                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (priceText != null) {
                                                                    i = R.id.countText;
                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (countText != null) {
                                                                        i = R.id.totalText;
                                                                        TextView totalText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (totalText != null) {
                                                                            i = R.id.stateContainer;
                                                                            StateConstraintLayout stateContainer = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (stateContainer != null) {
                                                                                i = R.id.confirmText;
                                                                                TextView confirmText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (confirmText != null) {
                                                                                    i = R.id.cancelText;
                                                                                    TextView cancelText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (cancelText != null) {
                                                                                        i = R.id.confirmButton;
                                                                                        StateTextView confirmButton = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (confirmButton != null) {
                                                                                            i = R.id.bottomDivider;
                                                                                            View bottomDivider = ViewBindings.findChildViewById(view, i);
                                                                                            if (bottomDivider != null) {
                                                                                                // Reached only when all 22 lookups succeeded. The
                                                                                                // root is cast to RelativeLayout here, so a root of
                                                                                                // another type fails with ClassCastException at this
                                                                                                // point.
                                                                                                return new QuadeLioMemberBinding((RelativeLayout) view, titleText, dividerView, tipText, descText, bannerPager, bannerContainer, panelLayout, guardContainer, memberContainer, subClassicPanel, subRucksackPanel, linearLayout, constraintLayout, giftNameText, priceText, countText, totalText, stateContainer, confirmText, cancelText, confirmButton, bottomDivider);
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
            }
        }
        // Reached only after a lookup returned null. i holds that first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}

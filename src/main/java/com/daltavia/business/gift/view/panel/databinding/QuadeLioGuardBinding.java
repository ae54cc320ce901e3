/*
 * Holds typed references to the child views of one inflated layout whose root is a RelativeLayout,
 * so callers reach each view through a final field instead of repeated id lookups. The static bind
 * method looks up 31 child views by id in a fixed order, stops at the first one that is missing,
 * and throws with that id's resource name. If all are found, it hands them to the constructor. The
 * constructor stores them, points four more fields at panels it was already given, and finds four
 * tab labels itself, throwing if any of those is absent. Every field is final and set once, so the
 * binding holds no state beyond these view references.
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

import com.daltavia.business.gift.view.panel.memberpanel.GiftBlindBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxCommonBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftGuardLevelView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftZalvoNorBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.daltavia.business.gift.view.panel.memberpanel.GiftWealthLevelView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubCPBlindView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Instances come either from bind or from a direct constructor call. Both paths end in the
 * constructor's tab lookups, so a root lacking those ids can never produce an instance.
 */
public final class QuadeLioGuardBinding implements ViewBinding {
    /**
     * The same RelativeLayout that bind received as its argument. getRoot returns it, and the
     * constructor's tab lookups search from it.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;
    /**
     * Declared as plain View, so bind applies no cast here. Any widget type carrying this id
     * satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    /**
     * All four banner views, from blind box through zalvonor, are required lookups. A layout that
     * drops any one of these ids makes bind throw, however many of them the caller actually uses.
     */
    @NonNull
    public final GiftBlindBoxBannerView blindBoxBanner;
    @NonNull
    public final GiftBoxCommonBannerView boxCommonBanner;
    @NonNull
    public final GiftCpBoxBannerView cpBoxBanner;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final GiftZalvoNorBannerView zalvoNorBanner;
    @NonNull
    public final FrameLayout bannerContainer;
    /**
     * bind casts this lookup to RelativeLayout. A layout that gives this id to another widget type
     * fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final GiftGuardLevelView guardLevelView;
    @NonNull
    public final FrameLayout guardContainer;
    /**
     * Both member panel variants are required lookups in bind. A layout must carry both ids even
     * if only one of the two panels is shown.
     */
    @NonNull
    public final GiftMemberPViewNew memberPanelNew;
    @NonNull
    public final GiftMemberPView memberPanel;
    @NonNull
    public final FrameLayout memberContainer;
    @NonNull
    public final GiftWealthLevelView wealthLevelView;
    /**
     * Three of the four sub panels share the GiftSubPClassicView type, so only their ids tell them
     * apart. Swapping two of these ids in the layout still binds without error, but each field
     * then points at the other panel.
     */
    @NonNull
    public final GiftSubPClassicView subClassicPanel;
    @NonNull
    public final GiftSubPClassicView subClassicPanelSecond;
    @NonNull
    public final GiftSubCPBlindView subBlindPanel;
    @NonNull
    public final GiftSubPClassicView subClassicPanelThird;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView giftNameText;
    @NonNull
    public final TextView giftCountText;
    @NonNull
    public final TextView giftPriceText;
    @NonNull
    public final TextView giftDescText;
    /**
     * The cast in bind accepts StateConstraintLayout or any subclass of it. A plain
     * ConstraintLayout with this id fails with ClassCastException.
     */
    @NonNull
    public final StateConstraintLayout stateContainer;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final StateTextView confirmButton;
    /**
     * This is the last id bind checks. A layout missing only this view fails after every earlier
     * lookup has already succeeded.
     */
    @NonNull
    public final View bottomDivider;

  /**
   * Not a separate view: the constructor assigns this field the same object as subClassicPanel.
   * State set through either field is visible through the other.
   */
  @NonNull
  public final GiftSubPClassicView giftSubPanelClassic;

  /**
   * Refers to the same object as subClassicPanelSecond, not to subClassicPanel. The Classic,
   * Avatar and ZalvoNor aliases map to the first, second and third classic panels in that order.
   */
  @NonNull
  public final GiftSubPClassicView giftSubPanelAvatar;

  /**
   * Same object as subClassicPanelThird.
   */
  @NonNull
  public final GiftSubPClassicView giftSubPanelZalvoNor;

  /**
   * Same object as subBlindPanel, the only GiftSubCPBlindView in this binding.
   */
  @NonNull
  public final GiftSubCPBlindView giftSubPanelCpBlind;

  /**
   * The four tab labels are not constructor parameters and are not checked by bind. The
   * constructor finds them itself, so they are resolved only after every view bind checks is known
   * to exist.
   */
  @NonNull
  public final android.widget.TextView giftTvClassicTab;

  @NonNull
  public final android.widget.TextView giftTvAvatarTab;

  @NonNull
  public final android.widget.TextView giftTvZalvoNorTab;

  @NonNull
  public final android.widget.TextView giftTvCPBlindTab;

    /**
     * Takes the root plus the 31 views found by bind, in bind's lookup order. A direct caller must
     * pass a root whose subtree holds the four tab ids, or construction throws.
     */
    public QuadeLioGuardBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull View dividerView, @NonNull GiftBlindBoxBannerView blindBoxBanner, @NonNull GiftBoxCommonBannerView boxCommonBanner, @NonNull GiftCpBoxBannerView cpBoxBanner, @NonNull TextView tipText, @NonNull TextView descText, @NonNull GiftZalvoNorBannerView zalvoNorBanner, @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout panelLayout, @NonNull GiftGuardLevelView guardLevelView, @NonNull FrameLayout guardContainer, @NonNull GiftMemberPViewNew memberPanelNew, @NonNull GiftMemberPView memberPanel, @NonNull FrameLayout memberContainer, @NonNull GiftWealthLevelView wealthLevelView, @NonNull GiftSubPClassicView subClassicPanel, @NonNull GiftSubPClassicView subClassicPanelSecond, @NonNull GiftSubCPBlindView subBlindPanel, @NonNull GiftSubPClassicView subClassicPanelThird, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView giftNameText, @NonNull TextView giftCountText, @NonNull TextView giftPriceText, @NonNull TextView giftDescText, @NonNull StateConstraintLayout stateContainer, @NonNull TextView confirmText, @NonNull TextView cancelText, @NonNull StateTextView confirmButton, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.blindBoxBanner = blindBoxBanner;
        this.boxCommonBanner = boxCommonBanner;
        this.cpBoxBanner = cpBoxBanner;
        this.tipText = tipText;
        this.descText = descText;
        this.zalvoNorBanner = zalvoNorBanner;
        this.bannerContainer = bannerContainer;
        this.panelLayout = panelLayout;
        this.guardLevelView = guardLevelView;
        this.guardContainer = guardContainer;
        this.memberPanelNew = memberPanelNew;
        this.memberPanel = memberPanel;
        this.memberContainer = memberContainer;
        this.wealthLevelView = wealthLevelView;
        this.subClassicPanel = subClassicPanel;
        this.subClassicPanelSecond = subClassicPanelSecond;
        this.subBlindPanel = subBlindPanel;
        this.subClassicPanelThird = subClassicPanelThird;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.giftNameText = giftNameText;
        this.giftCountText = giftCountText;
        this.giftPriceText = giftPriceText;
        this.giftDescText = giftDescText;
        this.stateContainer = stateContainer;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
        this.bottomDivider = bottomDivider;
    // These four assignments reuse constructor arguments instead of doing new lookups. They cannot
    // fail and add no extra view requirements to the layout.
    this.giftSubPanelClassic = subClassicPanel;
    this.giftSubPanelAvatar = subClassicPanelSecond;
    this.giftSubPanelZalvoNor = subClassicPanelThird;
    this.giftSubPanelCpBlind = subBlindPanel;
    // Runs after all other fields are assigned. The tabs are checked in the order classic, avatar,
    // zalvonor, CP blind, and the first one absent aborts construction, so no partly built
    // instance escapes.
    this.giftTvClassicTab = requireView(rootView, R.id.giftTvClassicTab);
    this.giftTvAvatarTab = requireView(rootView, R.id.giftTvAvatarTab);
    this.giftTvZalvoNorTab = requireView(rootView, R.id.giftTvZalvoNorTab);
    this.giftTvCPBlindTab = requireView(rootView, R.id.giftTvCPBlindTab);
    }

    // Finds a required view under root; a missing one fails with its resource name.
    @NonNull
    private static <T extends View> T requireView(@NonNull View root, int id) {
        // findViewById here returns a generic T, so no type check happens inside this method. A
        // view with the right id but the wrong class surfaces as a ClassCastException at the
        // caller's field assignment, not here.
        T found = root.findViewById(id);
        if (found == null) {
            // The message names the id through its resource name rather than its number. This
            // matches the text bind throws, so both failure paths read the same.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root stored at construction. It never changes, because the field is final.
        return rootView;
    }

    // Looks up every required child view by id; a missing one fails with its resource name.
    @NonNull
    public static QuadeLioGuardBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up. When a lookup returns null, the nested
        // ifs fall through to the final throw with i still naming that id. For example, if
        // titleText and dividerView are found but blindBoxBanner is not, i is left at
        // R.id.blindBoxBanner and the message reports that id.
        int i = R.id.titleText;
        // ViewBindings.findChildViewById searches the children of view. The cast to TextView
        // succeeds for TextView or any subclass; another widget type with this id throws
        // ClassCastException before the null check.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                // Each banner lookup nests inside the previous one. The first missing banner in
                // this order (blind box, common, CP, zalvonor) is the one reported, even if
                // several are missing.
                i = R.id.blindBoxBanner;
                GiftBlindBoxBannerView blindBoxBanner = (GiftBlindBoxBannerView) ViewBindings.findChildViewById(view, i);
                if (blindBoxBanner != null) {
                    i = R.id.boxCommonBanner;
                    GiftBoxCommonBannerView boxCommonBanner = (GiftBoxCommonBannerView) ViewBindings.findChildViewById(view, i);
                    if (boxCommonBanner != null) {
                        i = R.id.cpBoxBanner;
                        GiftCpBoxBannerView cpBoxBanner = (GiftCpBoxBannerView) ViewBindings.findChildViewById(view, i);
                        if (cpBoxBanner != null) {
                            i = R.id.tipText;
                            TextView tipText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tipText != null) {
                                i = R.id.descText;
                                TextView descText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (descText != null) {
                                    i = R.id.zalvoNorBanner;
                                    GiftZalvoNorBannerView zalvoNorBanner = (GiftZalvoNorBannerView) ViewBindings.findChildViewById(view, i);
                                    if (zalvoNorBanner != null) {
                                        i = R.id.bannerContainer;
                                        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                        if (bannerContainer != null) {
                                            i = R.id.panelLayout;
                                            RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (panelLayout != null) {
                                                i = R.id.guardLevelView;
                                                GiftGuardLevelView guardLevelView = (GiftGuardLevelView) ViewBindings.findChildViewById(view, i);
                                                if (guardLevelView != null) {
                                                    i = R.id.guardContainer;
                                                    FrameLayout guardContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (guardContainer != null) {
                                                        i = R.id.memberPanelNew;
                                                        GiftMemberPViewNew memberPanelNew = (GiftMemberPViewNew) ViewBindings.findChildViewById(view, i);
                                                        if (memberPanelNew != null) {
                                                            i = R.id.memberPanel;
                                                            GiftMemberPView memberPanel = (GiftMemberPView) ViewBindings.findChildViewById(view, i);
                                                            if (memberPanel != null) {
                                                                i = R.id.memberContainer;
                                                                FrameLayout memberContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                if (memberContainer != null) {
                                                                    i = R.id.wealthLevelView;
                                                                    GiftWealthLevelView wealthLevelView = (GiftWealthLevelView) ViewBindings.findChildViewById(view, i);
                                                                    if (wealthLevelView != null) {
                                                                        i = R.id.subClassicPanel;
                                                                        // The three classic panels and the blind panel are
                                                                        // looked up in the order first, second, blind,
                                                                        // third. This order, not the alias order in the
                                                                        // constructor, decides which missing panel id bind
                                                                        // reports first.
                                                                        GiftSubPClassicView subClassicPanel = (GiftSubPClassicView) ViewBindings.findChildViewById(view, i);
                                                                        if (subClassicPanel != null) {
                                                                            i = R.id.subClassicPanelSecond;
                                                                            GiftSubPClassicView subClassicPanelSecond = (GiftSubPClassicView) ViewBindings.findChildViewById(view, i);
                                                                            if (subClassicPanelSecond != null) {
                                                                                i = R.id.subBlindPanel;
                                                                                GiftSubCPBlindView subBlindPanel = (GiftSubCPBlindView) ViewBindings.findChildViewById(view, i);
                                                                                if (subBlindPanel != null) {
                                                                                    i = R.id.subClassicPanelThird;
                                                                                    GiftSubPClassicView subClassicPanelThird = (GiftSubPClassicView) ViewBindings.findChildViewById(view, i);
                                                                                    if (subClassicPanelThird != null) {
                                                                                        i = R.id.linearLayout;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (linearLayout != null) {
                                                                                            i = R.id.constraintLayout;
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (constraintLayout != null) {
                                                                                                i = R.id.giftNameText;
                                                                                                TextView giftNameText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (giftNameText != null) {
                                                                                                    i = R.id.giftCountText;
                                                                                                    TextView giftCountText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (giftCountText != null) {
                                                                                                        i = R.id.giftPriceText;
                                                                                                        TextView giftPriceText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (giftPriceText != null) {
                                                                                                            i = R.id.giftDescText;
                                                                                                            TextView giftDescText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (giftDescText != null) {
                                                                                                                i = R.id.stateContainer;
                                                                                                                // The casts to the uikit state types follow the same
                                                                                                                // rule as the platform casts. A mismatched widget
                                                                                                                // type fails here with ClassCastException instead of
                                                                                                                // the missing-view message.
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
                                                                                                                                    // Reached only when all 31 lookups succeeded. view
                                                                                                                                    // is cast to RelativeLayout here, so a root of
                                                                                                                                    // another type throws ClassCastException only at
                                                                                                                                    // this point, after every child was found. The
                                                                                                                                    // constructor's tab checks can still throw after
                                                                                                                                    // this.
                                                                                                                                    return new QuadeLioGuardBinding((RelativeLayout) view, titleText, dividerView, blindBoxBanner, boxCommonBanner, cpBoxBanner, tipText, descText, zalvoNorBanner, bannerContainer, panelLayout, guardLevelView, guardContainer, memberPanelNew, memberPanel, memberContainer, wealthLevelView, subClassicPanel, subClassicPanelSecond, subBlindPanel, subClassicPanelThird, linearLayout, constraintLayout, giftNameText, giftCountText, giftPriceText, giftDescText, stateContainer, confirmText, cancelText, confirmButton, bottomDivider);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. At that point i holds the id of that first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


}

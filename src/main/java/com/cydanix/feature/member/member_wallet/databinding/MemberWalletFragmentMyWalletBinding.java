/*
 * Gives typed access to the views of the member_wallet_fragment_my_wallet layout, so screen code
 * works with final fields rather than ID lookups. inflate() builds the tree from that layout, adds
 * it to a parent only when asked, and passes the root to bind(). bind() resolves thirty-two child
 * views by ID, each lookup running only after the one before it found a view, and constructs the
 * binding only when all of them exist. The first missing ID ends the chain with a
 * NullPointerException that names it, so layout changes that drop a view fail at bind time.
 * getRoot() returns the root, which must be a ConstraintLayout.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;


/**
 * All thirty-three fields are final and set once by the constructor; each inflated tree needs its
 * own bind() call, and a binding never picks up views added later.
 */
public final class MemberWalletFragmentMyWalletBinding implements ViewBinding {
    /**
     * The rootView handed to bind(), cast to ConstraintLayout; getRoot() returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * backIcon through coinIcon are the first five lookups in bind(), each found under the ID
     * named after its field, such as R.id.back_icon.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView questionIcon;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ImageView coinIcon;
    /**
     * A RelativeLayout found under R.id.content_layout, the sixth lookup.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * StateConstraintLayout here and the three StateRelativeLayout fields below come from the
     * uikit stateview package; bind() only checks that views with these IDs exist and can be
     * assigned to these types.
     */
    @NonNull
    public final StateConstraintLayout stateLayout;
    /**
     * balanceLayout, exchangeLayout and rechargeLayout are the eighth to tenth lookups, under
     * balance_layout, exchange_layout and recharge_layout.
     */
    @NonNull
    public final StateRelativeLayout balanceLayout;
    @NonNull
    public final StateRelativeLayout exchangeLayout;
    @NonNull
    public final StateRelativeLayout rechargeLayout;
    /**
     * balanceCard and pointsCard are androidx CardView instances found under R.id.balance_card and
     * R.id.points_card.
     */
    @NonNull
    public final CardView balanceCard;
    @NonNull
    public final CardView pointsCard;
    /**
     * Filled from R.id.container_layout, so the field name does not match its ID; search the
     * layout by ID when changing this view.
     */
    @NonNull
    public final RelativeLayout cardContainer;
    /**
     * Declared as plain View, so any view type under R.id.divider satisfies the binding.
     */
    @NonNull
    public final View divider;
    /**
     * titleText, subtitleText, rechargeText and balanceText are found under title_text,
     * subtitle_text, recharge_text and balance_text, in that order, right after divider.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView rechargeText;
    @NonNull
    public final TextView balanceText;
    /**
     * An ImageView found under R.id.arrow_icon, looked up between balanceText and incomeText.
     */
    @NonNull
    public final ImageView arrowIcon;
    /**
     * incomeText and expenseText come from R.id.income_text and R.id.expense_text, the twentieth
     * and twenty-first lookups.
     */
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView expenseText;
    /**
     * Filled from R.id.points_text, a different ID from the tip_text that the brasano binding uses
     * for its pointsText field.
     */
    @NonNull
    public final TextView pointsText;
    /**
     * An ImageView under R.id.points_icon; it follows pointsText in both the lookup order and the
     * constructor.
     */
    @NonNull
    public final ImageView pointsIcon;
    /**
     * Filled from R.id.empty_hint_text.
     */
    @NonNull
    public final TextView emptyText;
    /**
     * Filled from R.id.tip_text.
     */
    @NonNull
    public final TextView tipText;
    /**
     * moreText, timeText, nameText and countText come from more_text, time_text, name_text and
     * count_text, the twenty-sixth to twenty-ninth lookups.
     */
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    /**
     * Filled from R.id.empty_text, which in the other two bindings of this package is the ID
     * behind a field called emptyText.
     */
    @NonNull
    public final TextView priceText;
    /**
     * amountText and statusText come from amount_text and status_text and are the last two
     * lookups; statusText succeeding is what lets bind() construct the binding.
     */
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;

    /**
     * Takes the root plus thirty-two views positionally; most are TextView or ImageView, so
     * swapping two of the same type still compiles but leaves fields pointing at the wrong views.
     * The argument order must match the order bind() passes them.
     */
    public MemberWalletFragmentMyWalletBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
            @NonNull ImageView questionIcon, @NonNull ImageView giftIcon, @NonNull ImageView vipIcon,
            @NonNull ImageView coinIcon, @NonNull RelativeLayout contentLayout,
            @NonNull StateConstraintLayout stateLayout, @NonNull StateRelativeLayout balanceLayout,
            @NonNull StateRelativeLayout exchangeLayout, @NonNull StateRelativeLayout rechargeLayout,
            @NonNull CardView balanceCard, @NonNull CardView pointsCard,
            @NonNull RelativeLayout cardContainer, @NonNull View divider, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView rechargeText, @NonNull TextView balanceText,
            @NonNull ImageView arrowIcon, @NonNull TextView incomeText, @NonNull TextView expenseText,
            @NonNull TextView pointsText, @NonNull ImageView pointsIcon, @NonNull TextView emptyText,
            @NonNull TextView tipText, @NonNull TextView moreText, @NonNull TextView timeText,
            @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView priceText,
            @NonNull TextView amountText, @NonNull TextView statusText) {
        // Assigns without checks; non-null values come only from bind() having found each view.
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.questionIcon = questionIcon;
        this.giftIcon = giftIcon;
        this.vipIcon = vipIcon;
        this.coinIcon = coinIcon;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.balanceLayout = balanceLayout;
        this.exchangeLayout = exchangeLayout;
        this.rechargeLayout = rechargeLayout;
        this.balanceCard = balanceCard;
        this.pointsCard = pointsCard;
        this.cardContainer = cardContainer;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rechargeText = rechargeText;
        this.balanceText = balanceText;
        this.arrowIcon = arrowIcon;
        this.incomeText = incomeText;
        this.expenseText = expenseText;
        this.pointsText = pointsText;
        this.pointsIcon = pointsIcon;
        this.emptyText = emptyText;
        this.tipText = tipText;
        this.moreText = moreText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.countText = countText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without inflating or looking anything up again.
        return rootLayout;
    }

    /**
     * Inflates member_wallet_fragment_my_wallet and returns its binding; a NullPointerException
     * from bind() propagates to the caller after the view may already have been added to parent.
     */
    @NonNull
    public static MemberWalletFragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only creates the tree; a non-null parent still
        // supplies layout params for the root, and attachment happens below when asked.
        View root = inflater.inflate(R.layout.member_wallet_fragment_my_wallet, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; with a null parent this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Same lookup path as calling bind() on an already inflated view.
        return bind(root);
    }

    /**
     * Works on any view already holding this layout, such as one inflated elsewhere; it builds
     * nothing and only looks views up.
     */
    @NonNull
    public static MemberWalletFragmentMyWalletBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup, so once the chain breaks it holds the first ID
        // that found no view; reordering these lookups changes which ID the exception reports when
        // several are missing.
        int viewId = R.id.back_icon;
        // findChildViewById returns a type inferred from the variable it is assigned to, so a view
        // of a different class under this ID fails here with ClassCastException rather than
        // yielding null.
        ImageView backIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (backIcon != null) {
            viewId = R.id.question_icon;
            ImageView questionIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (questionIcon != null) {
                viewId = R.id.gift_icon;
                ImageView giftIcon = ViewBindings.findChildViewById(rootView, viewId);
                if (giftIcon != null) {
                    viewId = R.id.vip_icon;
                    ImageView vipIcon = ViewBindings.findChildViewById(rootView, viewId);
                    if (vipIcon != null) {
                        viewId = R.id.coin_icon;
                        ImageView coinIcon = ViewBindings.findChildViewById(rootView, viewId);
                        if (coinIcon != null) {
                            viewId = R.id.content_layout;
                            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
                            if (contentLayout != null) {
                                // The state view lookups start here; if state_layout holds a view
                                // of another class the assignment throws ClassCastException, which
                                // is not turned into the missing-view message.
                                viewId = R.id.state_layout;
                                StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, viewId);
                                if (stateLayout != null) {
                                    viewId = R.id.balance_layout;
                                    StateRelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, viewId);
                                    if (balanceLayout != null) {
                                        viewId = R.id.exchange_layout;
                                        StateRelativeLayout exchangeLayout = ViewBindings.findChildViewById(rootView, viewId);
                                        if (exchangeLayout != null) {
                                            viewId = R.id.recharge_layout;
                                            StateRelativeLayout rechargeLayout = ViewBindings.findChildViewById(rootView, viewId);
                                            if (rechargeLayout != null) {
                                                // These IDs must sit on CardView elements or a
                                                // subclass in the layout.
                                                viewId = R.id.balance_card;
                                                CardView balanceCard = ViewBindings.findChildViewById(rootView, viewId);
                                                if (balanceCard != null) {
                                                    viewId = R.id.points_card;
                                                    CardView pointsCard = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (pointsCard != null) {
                                                        // R.id.container_layout is read into cardContainer,
                                                        // so the layout view with that ID must be a
                                                        // RelativeLayout.
                                                        viewId = R.id.container_layout;
                                                        RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (cardContainer != null) {
                                                            viewId = R.id.divider;
                                                            View divider = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (divider != null) {
                                                                viewId = R.id.title_text;
                                                                TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (titleText != null) {
                                                                    viewId = R.id.subtitle_text;
                                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (subtitleText != null) {
                                                                        viewId = R.id.recharge_text;
                                                                        TextView rechargeText = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (rechargeText != null) {
                                                                            viewId = R.id.balance_text;
                                                                            TextView balanceText = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (balanceText != null) {
                                                                                viewId = R.id.arrow_icon;
                                                                                ImageView arrowIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (arrowIcon != null) {
                                                                                    viewId = R.id.income_text;
                                                                                    TextView incomeText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (incomeText != null) {
                                                                                        viewId = R.id.expense_text;
                                                                                        TextView expenseText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (expenseText != null) {
                                                                                            viewId = R.id.points_text;
                                                                                            TextView pointsText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (pointsText != null) {
                                                                                                viewId = R.id.points_icon;
                                                                                                ImageView pointsIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (pointsIcon != null) {
                                                                                                    // The ID here is empty_hint_text; a later lookup
                                                                                                    // reads R.id.empty_text into priceText, so renaming
                                                                                                    // either ID changes a different field than the names
                                                                                                    // suggest.
                                                                                                    viewId = R.id.empty_hint_text;
                                                                                                    TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (emptyText != null) {
                                                                                                        viewId = R.id.tip_text;
                                                                                                        TextView tipText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (tipText != null) {
                                                                                                            viewId = R.id.more_text;
                                                                                                            TextView moreText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (moreText != null) {
                                                                                                                viewId = R.id.time_text;
                                                                                                                TextView timeText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (timeText != null) {
                                                                                                                    viewId = R.id.name_text;
                                                                                                                    TextView nameText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (nameText != null) {
                                                                                                                        viewId = R.id.count_text;
                                                                                                                        TextView countText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (countText != null) {
                                                                                                                            viewId = R.id.empty_text;
                                                                                                                            TextView priceText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (priceText != null) {
                                                                                                                                viewId = R.id.amount_text;
                                                                                                                                TextView amountText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (amountText != null) {
                                                                                                                                    viewId = R.id.status_text;
                                                                                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (statusText != null) {
                                                                                                                                        // Reached only when all thirty-two lookups found a
                                                                                                                                        // view; the root itself must be a ConstraintLayout
                                                                                                                                        // or this cast throws ClassCastException, which the
                                                                                                                                        // missing-view message below does not cover.
                                                                                                                                        return new MemberWalletFragmentMyWalletBinding((ConstraintLayout) rootView,
                                                                                                                                                backIcon, questionIcon, giftIcon, vipIcon, coinIcon,
                                                                                                                                                contentLayout, stateLayout, balanceLayout,
                                                                                                                                                exchangeLayout, rechargeLayout, balanceCard,
                                                                                                                                                pointsCard, cardContainer, divider, titleText,
                                                                                                                                                subtitleText, rechargeText, balanceText, arrowIcon,
                                                                                                                                                incomeText, expenseText, pointsText, pointsIcon,
                                                                                                                                                emptyText, tipText, moreText, timeText, nameText,
                                                                                                                                                countText, priceText, amountText, statusText);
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
        }
        // Reached when any lookup returned null. Example: the first twenty lookups succeed but
        // R.id.expense_text is absent, so viewId holds that ID and the message ends with its full
        // resource name from getResourceName(); the eleven later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

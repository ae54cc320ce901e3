/*
 * Gives typed access to the views of the member_wallet_fragment_brasano layout, so callers hold
 * final fields instead of repeating ID lookups. inflate() builds the tree from that layout, adds
 * it to a parent only when asked, and passes the root to bind(). bind() looks up fifteen child
 * views by ID in a fixed order and constructs the binding only when every one is found. The first
 * missing ID ends the chain with a NullPointerException that names it. getRoot() returns the root
 * view bind() was given, cast to ConstraintLayout.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every field is final and set once by the constructor, so a binding belongs to one inflated tree;
 * a fresh tree needs a fresh bind() call.
 */
public final class MemberWalletFragmentMelnoVikBinding implements ViewBinding {
    /**
     * Same object as the rootView passed to bind(); getRoot() hands this out.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final NestedScrollView scrollContainer;
    /**
     * Filled from R.id.mall_title_text; the field name and the ID name differ.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Filled from R.id.tip_text, so editing that ID in the layout changes this field.
     */
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores the views as given with no checks of its own; bind() is what ensures each argument
     * was found, so direct callers must pass non-null views in this exact order.
     */
    public MemberWalletFragmentMelnoVikBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backIcon, @NonNull ImageView searchIcon, @NonNull ImageView cartIcon,
            @NonNull ImageView helpIcon, @NonNull ImageView shareIcon, @NonNull ImageView menuIcon,
            @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView goodsList, @NonNull NestedScrollView scrollContainer,
            @NonNull TextView titleText, @NonNull TextView pointsText, @NonNull TextView ruleText,
            @NonNull TextView exchangeText, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.cartIcon = cartIcon;
        this.helpIcon = helpIcon;
        this.shareIcon = shareIcon;
        this.menuIcon = menuIcon;
        this.bannerContainer = bannerContainer;
        this.headerLayout = headerLayout;
        this.goodsList = goodsList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.pointsText = pointsText;
        this.ruleText = ruleText;
        this.exchangeText = exchangeText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root; nothing is inflated or looked up again here.
        return rootLayout;
    }

    @NonNull
    public static MemberWalletFragmentMelnoVikBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater does not add the view itself; a non-null parent
        // still supplies the root's layout params, and attachment is done below only when asked.
        View root = inflater.inflate(R.layout.member_wallet_fragment_brasano, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletFragmentMelnoVikBinding bind(@NonNull View rootView) {
        // viewId is updated before each lookup, so when the chain breaks it holds the first ID
        // that was not found; this order therefore decides which ID is reported when several are
        // missing.
        int viewId = R.id.back_icon;
        // Each lookup runs only after the previous one returned a view, so a single missing view
        // skips all later lookups.
        ImageView backIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (backIcon != null) {
            viewId = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (searchIcon != null) {
                viewId = R.id.cart_icon;
                ImageView cartIcon = ViewBindings.findChildViewById(rootView, viewId);
                if (cartIcon != null) {
                    viewId = R.id.help_icon;
                    ImageView helpIcon = ViewBindings.findChildViewById(rootView, viewId);
                    if (helpIcon != null) {
                        viewId = R.id.share_icon;
                        ImageView shareIcon = ViewBindings.findChildViewById(rootView, viewId);
                        if (shareIcon != null) {
                            viewId = R.id.menu_icon;
                            ImageView menuIcon = ViewBindings.findChildViewById(rootView, viewId);
                            if (menuIcon != null) {
                                viewId = R.id.banner_container;
                                FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, viewId);
                                if (bannerContainer != null) {
                                    viewId = R.id.header_layout;
                                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, viewId);
                                    if (headerLayout != null) {
                                        viewId = R.id.goods_list;
                                        RecyclerView goodsList = ViewBindings.findChildViewById(rootView, viewId);
                                        if (goodsList != null) {
                                            viewId = R.id.scroll_container;
                                            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, viewId);
                                            if (scrollContainer != null) {
                                                viewId = R.id.mall_title_text;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                                                if (titleText != null) {
                                                    viewId = R.id.tip_text;
                                                    TextView pointsText = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (pointsText != null) {
                                                        viewId = R.id.rule_text;
                                                        TextView ruleText = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (ruleText != null) {
                                                            viewId = R.id.exchange_text;
                                                            TextView exchangeText = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (exchangeText != null) {
                                                                viewId = R.id.empty_text;
                                                                TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (emptyText != null) {
                                                                    // Reached only when all fifteen lookups found a
                                                                    // view. The root itself must be a ConstraintLayout,
                                                                    // or this cast throws ClassCastException instead of
                                                                    // the NullPointerException below.
                                                                    return new MemberWalletFragmentMelnoVikBinding((ConstraintLayout) rootView,
                                                                            backIcon, searchIcon, cartIcon, helpIcon, shareIcon, menuIcon,
                                                                            bannerContainer, headerLayout, goodsList, scrollContainer,
                                                                            titleText, pointsText, ruleText, exchangeText, emptyText);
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
        // Reached when any lookup returned null. Example: back_icon and search_icon resolve but
        // cart_icon does not, so viewId is R.id.cart_icon and the message ends with that ID's full
        // resource name from getResourceName().
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

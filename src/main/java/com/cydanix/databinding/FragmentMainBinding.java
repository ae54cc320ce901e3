/*
 * Binds the views of R.layout.fragment_main to final fields. inflate inflates the layout without
 * attaching it, optionally adds the root to parent, and hands the root to bind. bind looks up
 * fifteen child ids in a fixed order and builds the binding through the constructor only when
 * every one is found. The first id not found stops the lookups and is reported by its resource
 * name in a NullPointerException. getRoot hands back the root ConstraintLayout, as the ViewBinding
 * contract asks.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView;
import com.daltavia.business.moment.view.FriendFloatLivingView;
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Holds the views of the home page layout R.layout.fragment_main (the tab host with its bottom bar).
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * The inflated root itself, cast from the View passed to bind; getRoot returns this same
     * reference.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bottomBarBackground;

    /**
     * bind casts the view under R.id.bottom_navigation_bar to this type, so a view of another type
     * there throws ClassCastException rather than the missing-id exception; the same holds for
     * every cast field below.
     */
    @NonNull
    public final UiKitBottomNavigationBar bottomNavigationBar;

    @NonNull
    public final ImageView partyTabIcon;

    @NonNull
    public final UiKitSVGAImageView partyTabEffect;

    @NonNull
    public final ImageView momentPublishButton;

    @NonNull
    public final FriendFloatLivingView friendFloatLivingView;

    @NonNull
    public final PublicLiveRedPackageView redPackageView;

    @NonNull
    public final ConstraintLayout cpGiftPackageLayout;

    @NonNull
    public final TextView cpGiftPackageText;

    @NonNull
    public final FrameLayout topNotifyContainer;

    /**
     * This and the four msg_ fields after it are required like all the others: bind fails if the
     * layout lacks any one of them.
     */
    @NonNull
    public final LinearLayout msgEditLayout;

    @NonNull
    public final LinearLayout msgAllCheckLayout;

    @NonNull
    public final ImageView msgAllCheckIcon;

    @NonNull
    public final TextView msgCancelButton;

    @NonNull
    public final TextView msgDeleteButton;

    /**
     * Only stores the references and checks nothing, so a caller who builds the binding directly
     * rather than through bind must pass every view non-null, as annotated.
     */
    public FragmentMainBinding(@NonNull ConstraintLayout root, @NonNull View bottomBarBackground, @NonNull UiKitBottomNavigationBar bottomNavigationBar, @NonNull ImageView partyTabIcon, @NonNull UiKitSVGAImageView partyTabEffect, @NonNull ImageView momentPublishButton, @NonNull FriendFloatLivingView friendFloatLivingView, @NonNull PublicLiveRedPackageView redPackageView, @NonNull ConstraintLayout cpGiftPackageLayout, @NonNull TextView cpGiftPackageText, @NonNull FrameLayout topNotifyContainer, @NonNull LinearLayout msgEditLayout, @NonNull LinearLayout msgAllCheckLayout, @NonNull ImageView msgAllCheckIcon, @NonNull TextView msgCancelButton, @NonNull TextView msgDeleteButton) {
        this.root = root;
        this.bottomBarBackground = bottomBarBackground;
        this.bottomNavigationBar = bottomNavigationBar;
        this.partyTabIcon = partyTabIcon;
        this.partyTabEffect = partyTabEffect;
        this.momentPublishButton = momentPublishButton;
        this.friendFloatLivingView = friendFloatLivingView;
        this.redPackageView = redPackageView;
        this.cpGiftPackageLayout = cpGiftPackageLayout;
        this.cpGiftPackageText = cpGiftPackageText;
        this.topNotifyContainer = topNotifyContainer;
        this.msgEditLayout = msgEditLayout;
        this.msgAllCheckLayout = msgAllCheckLayout;
        this.msgAllCheckIcon = msgAllCheckIcon;
        this.msgCancelButton = msgCancelButton;
        this.msgDeleteButton = msgDeleteButton;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout and returns the field set in the
     * constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
     * root itself when attachToParent is set; in that case parent must be non-null, or addView
     * throws NullPointerException. Either way the root goes through bind.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root ConstraintLayout: its children are searched for the ids,
     * and it is cast to ConstraintLayout at the end.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the id that was not found.
        int id;
        // Any break out of this labelled block skips the return inside it and falls through to the
        // exception below; finishing every lookup returns from inside the block.
        missingId: {
            id = R.id.bottom_bar_background;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no view has the id; this one needs no cast because the
            // field is a plain View.
            View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBackground == null) {
                break missingId;
            }
            id = R.id.bottom_navigation_bar;
            UiKitBottomNavigationBar bottomNavigationBar = (UiKitBottomNavigationBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBar == null) {
                break missingId;
            }
            id = R.id.party_tab_icon;
            ImageView partyTabIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (partyTabIcon == null) {
                break missingId;
            }
            id = R.id.party_tab_effect;
            UiKitSVGAImageView partyTabEffect = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (partyTabEffect == null) {
                break missingId;
            }
            id = R.id.moment_publish_button;
            ImageView momentPublishButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (momentPublishButton == null) {
                break missingId;
            }
            id = R.id.friend_float_living_view;
            FriendFloatLivingView friendFloatLivingView = (FriendFloatLivingView) ViewBindings.findChildViewById(rootView, id);
            if (friendFloatLivingView == null) {
                break missingId;
            }
            id = R.id.red_package_view;
            PublicLiveRedPackageView redPackageView = (PublicLiveRedPackageView) ViewBindings.findChildViewById(rootView, id);
            if (redPackageView == null) {
                break missingId;
            }
            id = R.id.cp_gift_package_layout;
            ConstraintLayout cpGiftPackageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cpGiftPackageLayout == null) {
                break missingId;
            }
            id = R.id.cp_gift_package_text;
            TextView cpGiftPackageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cpGiftPackageText == null) {
                break missingId;
            }
            id = R.id.top_notify_container;
            FrameLayout topNotifyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topNotifyContainer == null) {
                break missingId;
            }
            id = R.id.msg_edit_layout;
            LinearLayout msgEditLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgEditLayout == null) {
                break missingId;
            }
            id = R.id.msg_all_check_layout;
            LinearLayout msgAllCheckLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgAllCheckLayout == null) {
                break missingId;
            }
            id = R.id.msg_all_check_icon;
            ImageView msgAllCheckIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (msgAllCheckIcon == null) {
                break missingId;
            }
            id = R.id.msg_cancel_button;
            TextView msgCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgCancelButton == null) {
                break missingId;
            }
            id = R.id.msg_delete_button;
            TextView msgDeleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgDeleteButton == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups have found their views.
            return new FragmentMainBinding((ConstraintLayout) rootView, bottomBarBackground, bottomNavigationBar, partyTabIcon, partyTabEffect, momentPublishButton, friendFloatLivingView, redPackageView, cpGiftPackageLayout, cpGiftPackageText, topNotifyContainer, msgEditLayout, msgAllCheckLayout, msgAllCheckIcon, msgCancelButton, msgDeleteButton);
        }
        // Worked case: if party_tab_icon is absent, the first two lookups pass, id holds
        // R.id.party_tab_icon, and the name here ends in id/party_tab_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the lookups run in a fixed order, when several views are missing the message
        // names only the first of them in that order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

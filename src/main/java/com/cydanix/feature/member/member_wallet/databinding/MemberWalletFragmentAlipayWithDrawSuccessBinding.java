/*
 * Binds the withdraw success layout, a ConstraintLayout root with a header image, a UiKitTitleBar,
 * a message, one StateTextView button and a detail text. inflate creates the tree and delegates to
 * bind. bind finds the five children in order and returns a binding that holds them in final
 * fields, or throws for the first one missing.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MemberWalletFragmentAlipayWithDrawSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.header_image.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final StateTextView actionButton;

    @NonNull
    public final TextView detailText;

    public MemberWalletFragmentAlipayWithDrawSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull UiKitTitleBar titleBar,
            @NonNull TextView messageText, @NonNull StateTextView actionButton,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWalletFragmentAlipayWithDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here; attaching comes next and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.member_wallet_fragment_alipay_with_draw_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletFragmentAlipayWithDrawSuccessBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so it names the view that failed.
        int id;
        // Uses the ids header_image, title_bar, message_text and detail_text, as the withdraw
        // binding does; here message_text becomes messageText and detail_text becomes detailText.
        missingId: {
            id = R.id.header_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_bar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.action_button;
            StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new MemberWalletFragmentAlipayWithDrawSuccessBinding((ConstraintLayout) rootView, iconImage, titleBar,
                    messageText, actionButton, detailText);
        }
        // A tree without action_button fails with a message ending in ":id/action_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

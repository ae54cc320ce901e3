/*
 * Binds the withdraw screen layout that inflate loads. Its ConstraintLayout root holds a header
 * image, a UiKitTitleBar, three StateTextView buttons and four texts. inflate builds the tree and
 * calls bind, which finds the nine children in a fixed order and hands them to the constructor.
 * The result exposes each view as a final field and the root through getRoot.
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


public final class MemberWalletFragmentAlipayWithDrawBinding implements ViewBinding {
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
    public final StateTextView primaryButton;

    @NonNull
    public final StateTextView secondaryButton;

    @NonNull
    public final TextView amountText;

    /**
     * Bound from R.id.message_text.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final StateTextView submitButton;

    /**
     * Bound from R.id.detail_text.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Keeps the arguments as given, with no null checks; callers other than bind must pass views
     * from one tree.
     */
    public MemberWalletFragmentAlipayWithDrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull UiKitTitleBar titleBar,
            @NonNull StateTextView primaryButton, @NonNull StateTextView secondaryButton,
            @NonNull TextView amountText, @NonNull TextView labelText, @NonNull TextView hintText,
            @NonNull StateTextView submitButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.amountText = amountText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWalletFragmentAlipayWithDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater reads parent's layout parameters but does not attach the root;
        // attaching is done next, and only then is parent required to be non-null.
        View root = inflater.inflate(R.layout.member_wallet_fragment_alipay_with_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletFragmentAlipayWithDrawBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on failure it holds the id that was not found.
        int id;
        // A break here jumps past the return to the throw; every lookup must succeed for
        // construction to run.
        missingId: {
            id = R.id.header_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The found view is assigned to a UiKitTitleBar variable, so a view of another class
            // throws ClassCastException here instead of taking the missing-view path; only a null
            // result leads to the break.
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.primary_button;
            StateTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            StateTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MemberWalletFragmentAlipayWithDrawBinding((ConstraintLayout) rootView, iconImage, titleBar,
                    primaryButton, secondaryButton, amountText, labelText, hintText, submitButton, footerText);
        }
        // The message carries the resource name; for example, when submit_button is absent it ends
        // in ":id/submit_button". Only the first failure in check order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Keeps final references to the root and seven child views of one exchange-record row: an icon,
 * five text fields and an inner layout. Callers get an instance through inflate, which inflates
 * the row layout and hands it to bind, or through bind directly on an existing row. Bind checks
 * every child in turn and throws if any is missing.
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


public final class MemberWalletItemExchangeRecordBinding implements ViewBinding {
    /**
     * Outer row view exposed through getRoot; it must be a ConstraintLayout or bind's final cast
     * fails.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    public MemberWalletItemExchangeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.countText = countText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * Searches beneath the root for seven ids in a fixed order, from contentLayout through
     * iconImage, titleText, amountText, countText and statusText to timeText. Only when all seven
     * are present does it build the binding.
     */
    @NonNull
    public static MemberWalletItemExchangeRecordBinding bind(@NonNull View rootView) {
        // i tracks the id currently being sought; each later step overwrites it before its lookup,
        // so on failure it names the first absent view.
        int i = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (contentLayout != null) {
            i = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconImage != null) {
                i = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (titleText != null) {
                    i = R.id.amountText;
                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (amountText != null) {
                        i = R.id.countText;
                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (countText != null) {
                            i = R.id.statusText;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (statusText != null) {
                                i = R.id.timeText;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (timeText != null) {
                                    // Wrong view types with a matching id fail at the casts above
                                    // with ClassCastException, not with the missing-view error.
                                    return new MemberWalletItemExchangeRecordBinding((ConstraintLayout) rootView, contentLayout, iconImage, titleText, amountText, countText, statusText, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five lookups succeed but countText is absent, i equals
        // R.id.countText. getResourceName then turns it into a package:id/countText string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MemberWalletItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters.
        // Attachment then happens through addView when requested, before the children are bound.
        View root = inflater.inflate(R.layout.member_wallet_item_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the views of a single deal record list row. It has no inflate method, so
 * callers inflate the row layout themselves and pass the root to bind. bind casts the root once
 * and stores it in two fields, then resolves the icon and five TextViews by id, throwing for the
 * first one missing.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PayDealItemRecordBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout object as rootLayout; bind passes one reference to both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView remarkText;

    /**
     * Parameter order differs from field order, and bind passes rootLayout in both
     * ConstraintLayout positions. Reordering the five TextView parameters would compile while
     * swapping views.
     */
    public PayDealItemRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView dateText,
            @NonNull TextView amountText,
            @NonNull TextView statusText,
            @NonNull TextView remarkText
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.remarkText = remarkText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is not looked up by id; it is cast directly. That cast happens after record_icon is
     * found but before the five text lookups.
     */
    @NonNull
    public static PayDealItemRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.record_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, before the
            // missing-view check for any text view can run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.record_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.record_date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.record_amount_text;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.record_status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.record_remark_text;
            TextView remarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            // The same cast root serves as both rootView and rootLayout.
            return new PayDealItemRecordBinding(rootLayout, iconView, rootLayout, titleText, dateText, amountText, statusText, remarkText);
        }
        // For example, if the icon and title are found but record_date_text is missing, id is
        // R.id.record_date_text and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the recharge record screen. inflate builds
 * deal_record_recharge_fragment, attaches it to a parent if asked, and passes the root to bind.
 * bind resolves eight child views by id in a fixed order and wraps them with the root in a
 * binding, or throws naming the first id it cannot find. Every field is final and set once by the
 * constructor.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * 充值
 */
public final class DealRecordRechargeFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final ImageView iconView;

    /**
     * bind fills this from the view with id type_text. The binding exposes it under a different
     * name than the layout id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    /**
     * Parameter order differs from field order, and bind relies on this exact order. Swapping two
     * of the four TextView parameters would still compile but store the wrong views.
     */
    public DealRecordRechargeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView dateText,
            @NonNull ImageView iconView,
            @NonNull TextView amountText,
            @NonNull LinearLayout contentLayout,
            @NonNull UiKitLoadingView loadingView,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.iconView = iconView;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static DealRecordRechargeFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the inflated root itself, which bind needs,
        // and still uses parent to build layout params for it.
        View root = inflater.inflate(R.layout.deal_record_recharge_fragment,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DealRecordRechargeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks to the end of this block, where the id of the missing view is
        // turned into a message.
        missingId:
        {
            id = R.id.type_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found, so a root of another class
            // fails here with ClassCastException rather than the missing-view exception.
            return new DealRecordRechargeFragmentBinding((ConstraintLayout) rootView, titleText, dateText, iconView, amountText, contentLayout, loadingView, recyclerView, refreshLayout);
        }
        // For example, if all lookups before recycler_view succeed and it is absent, id is
        // R.id.recycler_view and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the send-gift record screen. inflate builds
 * deal_record_send_gift_fragment, optionally adds it to a parent, and calls bind on the root. bind
 * resolves eight child views by id in a set order. It returns a binding holding them and the root,
 * or throws for the first id that has no view. Nothing is looked up again after construction.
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
 * 送礼
 */
public final class DealRecordSendGiftFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this; it must be a ConstraintLayout because bind casts the root to that
     * type.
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

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    /**
     * bind passes arguments in exactly this order. Four are TextViews, so a reordering that keeps
     * types aligned would compile yet swap views silently.
     */
    public DealRecordSendGiftFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView typeText,
            @NonNull TextView dateText,
            @NonNull ImageView iconView,
            @NonNull TextView amountText,
            @NonNull LinearLayout contentLayout,
            @NonNull UiKitLoadingView loadingView,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.typeText = typeText;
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
     * attachToParent true with a null parent fails at parent.addView, so callers that attach must
     * supply a parent.
     */
    @NonNull
    public static DealRecordSendGiftFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached keeps the return value as the layout root instead of parent, and
        // parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.deal_record_send_gift_fragment,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DealRecordSendGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw, with id left at
        // the value that failed.
        missingId:
        {
            // Order matters only for error reporting: the first missing id in this sequence is the
            // one named.
            id = R.id.type_text;
            TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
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

            // Reached only when all eight lookups returned non-null. The root cast here fails with
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new DealRecordSendGiftFragmentBinding((ConstraintLayout) rootView, typeText, dateText, iconView, amountText, contentLayout, loadingView, recyclerView, refreshLayout);
        }
        // For example, if every view but refresh_layout is found, id was last set to
        // R.id.refresh_layout and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

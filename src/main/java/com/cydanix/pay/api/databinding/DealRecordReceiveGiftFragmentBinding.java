/*
 * Gives typed access to the views of the receive-gift record screen, so callers avoid repeated id
 * lookups. inflate builds the view tree from deal_record_receive_gift_fragment, optionally adds it
 * to a parent, and passes the root to bind. bind looks up eight child views by id in a fixed
 * order. It either returns a binding that holds all of them plus the root, or throws at the first
 * one it cannot find. All fields are final, so a binding keeps the same views for its whole
 * lifetime.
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
 * 收礼
 */
public final class DealRecordReceiveGiftFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; bind casts the root to
     * ConstraintLayout, so a root of any other class fails there.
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
     * Arguments are matched only by position, and four of them are TextViews. If the parameters
     * are reordered without updating the call in bind, views end up under the wrong fields and
     * nothing fails to compile.
     */
    public DealRecordReceiveGiftFragmentBinding(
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
     * parent may be null only when attachToParent is false, because parent.addView is called on it
     * otherwise.
     */
    @NonNull
    public static DealRecordReceiveGiftFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes LayoutInflater return the inflated root rather than parent, while
        // parent is still used to build the root's layout params, so bind always receives the
        // layout's own top view.
        View root = inflater.inflate(R.layout.deal_record_receive_gift_fragment,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DealRecordReceiveGiftFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block and skips the return. Control reaches
        // the throw below with id still holding the id that was not found.
        missingId:
        {
            // The first missing view stops the remaining lookups, so a call reports only one
            // missing id even when several are absent.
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

            return new DealRecordReceiveGiftFragmentBinding((ConstraintLayout) rootView, typeText, dateText, iconView, amountText, contentLayout, loadingView, recyclerView, refreshLayout);
        }
        // For example, if type_text is found but date_text is not, id is R.id.date_text and the
        // message ends with its resource name in package:id/date_text form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout R.layout.privacy_list_fragment_layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the RecyclerView and then the title bar by id
 * and wraps them with the root ConstraintLayout in one immutable holder.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;


/**
 * 用户隐私列表
 */
public final class MemberWalletFragmentPrivacyListBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's outer element must be
     * one or a ClassCastException follows.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView; // 内容列表

    @NonNull
    public final UiKitTitleBar titleBar; // 标题

    public MemberWalletFragmentPrivacyListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerViewValue,
            @NonNull UiKitTitleBar titleBarValue
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerViewValue;
        this.titleBar = titleBarValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MemberWalletFragmentPrivacyListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params to the new root.
        View view = inflater.inflate(
                R.layout.privacy_list_fragment_layout,
                parent,
                false
        );
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MemberWalletFragmentPrivacyListBinding bind(@NonNull View rootView) {
        int viewId;

        // viewId is set before each lookup, so a failure can report the id that was not found.
        viewId = R.id.recyclerViewId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.titleBarId;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
            if (titleBar != null) {
                return new MemberWalletFragmentPrivacyListBinding(
                        (ConstraintLayout) rootView,
                        recyclerView,
                        titleBar
                );
            }
        }

        // Reached only when a lookup returns null. For example, if the list is found but the title
        // bar is not, viewId is still R.id.titleBarId and that name goes into the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}

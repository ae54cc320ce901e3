/*
 * Gives typed access to the views of the member_wallet_fragment_brasano_record layout. inflate()
 * builds the tree and optionally adds it to a parent, then bind() resolves five child views by ID
 * in order and wraps them with the root. The first ID that yields no view aborts with a
 * NullPointerException naming it, so an instance exists only with every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class MemberWalletFragmentMelnoVikRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from R.id.search_icon, the first ID bind() looks up.
     */
    @NonNull
    public final ImageView backIcon;
    /**
     * Filled from R.id.container_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores the views without checks; bind() is the path that guarantees each was found.
     */
    public MemberWalletFragmentMelnoVikRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backIcon, @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recordList,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recordList = recordList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MemberWalletFragmentMelnoVikRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; a non-null parent only supplies layout params,
        // and addView below attaches it when asked.
        View root = inflater.inflate(R.layout.member_wallet_fragment_brasano_record, parent, false);
        // attachToParent true requires a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletFragmentMelnoVikRecordBinding bind(@NonNull View rootView) {
        // viewId always holds the ID being looked up, so the exception below names the first one
        // missing.
        int viewId = R.id.search_icon;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (backIcon != null) {
            viewId = R.id.container_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout != null) {
                viewId = R.id.refresh_layout;
                UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (refreshLayout != null) {
                    viewId = R.id.record_list;
                    RecyclerView recordList = ViewBindings.findChildViewById(rootView, viewId);
                    if (recordList != null) {
                        viewId = R.id.empty_text;
                        TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
                        if (emptyText != null) {
                            // Reached only when all five lookups succeed; the root must be a
                            // ConstraintLayout or the cast throws.
                            return new MemberWalletFragmentMelnoVikRecordBinding((ConstraintLayout) rootView,
                                    backIcon, contentLayout, refreshLayout, recordList, emptyText);
                        }
                    }
                }
            }
        }
        // Example: search_icon and container_layout resolve but refresh_layout does not, so the
        // message names R.id.refresh_layout and the later two lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

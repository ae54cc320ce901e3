/*
 * Inflates and binds the like-me dialog layout into a holder of four child views and a FrameLayout
 * root. inflate always inflates without attaching, adds the view to the parent itself only when
 * asked, and then calls bind. bind looks up the refresh layout, count text, list and unlock text
 * in that order. It stops at the first one missing and throws with that view's resource name.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public final class MsgViewDialogLikeMeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLikeMeCount;
    @NonNull
    public final TextView tvUnlockDescrip;

    /**
     * Parameter order differs from field order, so callers building this directly must pass
     * tvLikeMeCount before recyclerView.
     */
    public MsgViewDialogLikeMeBinding(@NonNull FrameLayout root, @NonNull RefreshLayout refreshLayout, @NonNull TextView tvLikeMeCount, @NonNull RecyclerView recyclerView, @NonNull TextView tvUnlockDescrip) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.tvLikeMeCount = tvLikeMeCount;
        this.recyclerView = recyclerView;
        this.tvUnlockDescrip = tvUnlockDescrip;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MsgViewDialogLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.msg_view_dialog_like_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewDialogLikeMeBinding bind(@NonNull View rootView) {
        // The refreshLayout field is filled from the id likeme_refresh_view, and each later lookup
        // runs only if this one succeeds.
        int id = R.id.likeme_refresh_view;
        RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
        if (refreshLayout != null) {
            id = R.id.msg_like_me_count;
            TextView tvLikeMeCount = (TextView) rootView.findViewById(id);
            if (tvLikeMeCount != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_unlock_descrip;
                    TextView tvUnlockDescrip = (TextView) rootView.findViewById(id);
                    if (tvUnlockDescrip != null) {
                        // The root is cast to FrameLayout only once all four lookups succeed.
                        return new MsgViewDialogLikeMeBinding((FrameLayout) rootView, refreshLayout, tvLikeMeCount, recyclerView, tvUnlockDescrip);
                    }
                }
            }
        }
        // id still holds the lookup that failed, for example R.id.recyclerView when only the list
        // is absent, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

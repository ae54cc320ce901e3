/*
 * Binds the echo_fragment_together_play layout, whose FrameLayout root holds an included content
 * layout, a loading view and a refresh layout. inflate creates the tree and calls bind, which
 * finds each child by ID, wraps the included subtree in its own nested binding, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class EchoFragmentTogetherPlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Binding for the included layout, built by passing the include's root view to that binding's
     * bind; the included views are reached through this field.
     */
    @NonNull
    public final EchoLayoutFragmentTogetherPlayBinding contentBinding;

    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    public EchoFragmentTogetherPlayBinding(@NonNull FrameLayout rootView,
            @NonNull EchoLayoutFragmentTogetherPlayBinding contentBinding,
            @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout) {
        this.rootLayout = rootView;
        this.contentBinding = contentBinding;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EchoFragmentTogetherPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.echo_fragment_together_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoFragmentTogetherPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentInclude;
            // The include is found as a plain View because only its ID is needed here; its typed
            // children are resolved by the nested bind call.
            View contentInclude = ViewBindings.findChildViewById(rootView, id);
            if (contentInclude == null) {
                break missingId;
            }
            // The nested bind runs before the loading and refresh views are looked up, so any
            // failure inside the included layout surfaces first.
            EchoLayoutFragmentTogetherPlayBinding binding = EchoLayoutFragmentTogetherPlayBinding.bind(contentInclude);

            id = R.id.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This ID differs from the field name refreshLayout, so renaming it in the layout
            // means changing this line.
            id = R.id.togetherPlayRefreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new EchoFragmentTogetherPlayBinding((FrameLayout) rootView, binding,
                    loadingView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

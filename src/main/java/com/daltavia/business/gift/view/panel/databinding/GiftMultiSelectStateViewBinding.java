// Generated from its layout's views, as the view-binding compiler would.
package com.daltavia.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.business.gift.view.panel.R;

/** View binding for R.layout.gift_multi_select_state_view. */
public final class GiftMultiSelectStateViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to FrameLayout, so any other root type throws a
     * ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * closeView and openView are typed as plain View, so any kind of view under those ids
     * satisfies bind.
     */
    @NonNull
    public final android.view.View closeView;

    @NonNull
    public final android.view.View openView;

    private GiftMultiSelectStateViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View closeView, @NonNull android.view.View openView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.openView = openView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftMultiSelectStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftMultiSelectStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for its layout params but does not attach. The root is added by
        // hand only when asked, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.gift_multi_select_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftMultiSelectStateViewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a miss it names the id that failed.
        int id;
        missingId: {
            id = R.id.closeView;
            android.view.View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.openView;
            android.view.View openView = ViewBindings.findChildViewById(rootView, id);
            if (openView == null) {
                break missingId;
            }
            // Built only when both lookups succeeded.
            return new GiftMultiSelectStateViewBinding((android.widget.FrameLayout) rootView, closeView, openView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With only openView missing, the message ends in id/openView. closeView is checked first,
        // so it is reported when both are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

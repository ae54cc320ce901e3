// Generated from its layout's views, as the view-binding compiler would.
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.business.moment.R;

/** View binding for R.layout.friend_top_notify. */
public final class MomentFriendTopNotifyBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView actionButton;

    @NonNull
    public final android.widget.FrameLayout addWidgetLayout;

    @NonNull
    public final com.daltavia.core.uikit.view.stateview.StateConstraintLayout backgroundView;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Private: instances come only from bind, after all four required views have been found.
     */
    private MomentFriendTopNotifyBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.daltavia.core.uikit.view.stateview.StateTextView actionButton, @NonNull android.widget.FrameLayout addWidgetLayout, @NonNull com.daltavia.core.uikit.view.stateview.StateConstraintLayout backgroundView, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addWidgetLayout = addWidgetLayout;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentFriendTopNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentFriendTopNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the root is added to parent
        // afterwards, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.friend_top_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentFriendTopNotifyBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so after a failed lookup the code
        // below the labelled block knows which one was missing.
        int id;
        // Each failed lookup breaks out of this block; only when all four views are found does the
        // return inside it run.
        missingId: {
            // Lookups run in a fixed order, actionButton first and titleText last, so when several
            // views are absent the first one in that order is the one reported.
            id = R.id.actionButton;
            com.daltavia.core.uikit.view.stateview.StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.addWidgetLayout;
            android.widget.FrameLayout addWidgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (addWidgetLayout == null) {
                break missingId;
            }
            id = R.id.backgroundView;
            com.daltavia.core.uikit.view.stateview.StateConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a layout whose root has another type throws
            // ClassCastException instead of the missing-view error.
            return new MomentFriendTopNotifyBinding((android.widget.FrameLayout) rootView, actionButton, addWidgetLayout, backgroundView, titleText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so a missing titleText is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

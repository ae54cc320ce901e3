/*
 * Binds the tab item layout, whose root is a RelativeLayout, to typed fields. inflate creates
 * R.layout.uikit_item_tab and passes it to bind, which casts the root and then looks up five
 * TextViews in order: title, subtitle, badge, count and label. A binding is built only when all
 * five are found; otherwise a NullPointerException names the missing id.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class UikitItemTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView labelText;

    public UikitItemTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView badgeText, @NonNull TextView countText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.countText = countText;
        this.labelText = labelText;
    }

    @NonNull
    public static UikitItemTabBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even when every child id is present.
        RelativeLayout layout = (RelativeLayout) view;
        // id tracks the lookup in progress. Lookups stop at the first miss and the error names
        // that id; for example, a missing badge reports R.id.tabBadgeText.
        int id = R.id.tabTitleText;
        TextView view1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            id = R.id.tabSubtitleText;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = R.id.tabBadgeText;
                TextView view3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    id = R.id.tabCountText;
                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (view4 != null) {
                        id = R.id.tabLabelText;
                        TextView view5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (view5 != null) {
                            // The root fills both rootView and container, and the five TextViews
                            // follow in lookup order.
                            return new UikitItemTabBinding(layout, layout, view1, view2, view3, view4, view5);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never holds a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static UikitItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root, not the parent, comes back for
        // bind; parent only supplies layout params.
        View view = inflater.inflate(R.layout.uikit_item_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the add, so a missing id throws with the view already in parent.
        return bind(view);
    }

    /**
     * Returns the RelativeLayout that bind cast from the root view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the no-more-results list item, whose ConstraintLayout root doubles as its content layout
 * and holds a single hint text. inflate creates the view from its layout resource and optionally
 * adds it to a parent, then both inflate and bind lead to one lookup of the hint text. That lookup
 * either yields an instance or throws an exception naming the missing id.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 推荐用户列表“没有更多”项的视图绑定类。
 */
public final class ListItemPeopleRecommendNoMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView hintText;

    public ListItemPeopleRecommendNoMoreBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout contentLayout,
                                                @NonNull TextView hintText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
    }

    /**
     * Performs one lookup, for the hint text.
     */
    @NonNull
    public static ListItemPeopleRecommendNoMoreBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when the hint text exists.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int hintTextId = R.id.noMoreHintTextId;
        TextView hintText = ViewBindings.findChildViewById(rootView, hintTextId);
        if (hintText != null) {
            // The same root object is passed as both rootView and contentLayout.
            return new ListItemPeopleRecommendNoMoreBinding(
                    rootLayout,
                    rootLayout,
                    hintText);
        }

        // Only the hint text can be missing here, so its id is the one reported in the message.
        int missingRequiredViewId = hintTextId;
        String resourceName = rootView.getResources().getResourceName(missingRequiredViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListItemPeopleRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating with attach set to false returns the item root itself; the manual addView
        // below then does the attaching, and only when asked.
        View itemView = inflater.inflate(R.layout.list_item_people_recommend_no_more_layout_id, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the item_view_ring_box_title item: a LinearLayout root with two text views. inflate builds
 * it detached and hands it to bind. bind finds both children or throws naming the first absent id.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewRingBoxTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    public ItemViewRingBoxTitleBinding(@NonNull LinearLayout rootLayout,
                                       @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewRingBoxTitleBinding bind(@NonNull View rootView) {
        int id;
        // leftText is read from the secondText id, and rightText from titleText, the id
        // FragmentRingBoxBinding also uses. Lookups are confined to this root, so the shared name
        // causes no mix-up.
        id = R.id.secondText;
        TextView leftText = ViewBindings.findChildViewById(rootView, id);
        if (leftText != null) {
            id = R.id.titleText;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText != null) {
                return new ItemViewRingBoxTitleBinding((LinearLayout) rootView, leftText,
                        rightText);
            }
        }
        // id is whichever lookup failed: with secondText absent the message names secondText and
        // titleText is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewRingBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_ring_box_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

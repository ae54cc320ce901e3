/*
 * Typed view references for an item layout rooted in a RelativeLayout that holds an icon, a title
 * and a description. bind looks up the title, icon and description by id in that order. It throws
 * NullPointerException naming the first missing id, and otherwise builds the binding. The class
 * has no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package com.daltavia.core.permission.databinding;

import com.daltavia.core.permission.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemDescBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters run title, icon, description, which differs from the field order; bind passes
     * them in this order.
     */
    public ItemDescBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
                           @NonNull ImageView iconImage, @NonNull TextView descText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDescBinding bind(@NonNull View rootView) {

        // One id variable is reused for every lookup, so each error message names the id that
        // failed.
        int id;

        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // getResourceName turns the int id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.desc_text;
        TextView descText = ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the root view is a RelativeLayout; any other type throws
        // ClassCastException.
        return new ItemDescBinding((RelativeLayout) rootView, titleText, iconImage, descText);
    }
}

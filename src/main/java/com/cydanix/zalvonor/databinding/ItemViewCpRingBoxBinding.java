/*
 * Binds one item layout, item_view_cp_ring_box: a LinearLayout root with an image and two text
 * views. inflate builds it detached and hands it to bind. bind looks up the three children in
 * order and returns an instance holding them, or throws naming the first absent id.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewCpRingBoxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView cpImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    public ItemViewCpRingBoxBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull ImageView cpImage, @NonNull TextView nameText,
                                    @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.cpImage = cpImage;
        this.nameText = nameText;
        this.statusText = statusText;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewCpRingBoxBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cpImage;
        ImageView cpImage = ViewBindings.findChildViewById(rootView, id);
        if (cpImage != null) {
            // Field names differ from layout ids here: nameText comes from cpNameText, and
            // statusText below comes from cpStatusText.
            id = R.id.cpNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.cpStatusText;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    // The LinearLayout cast happens only after all three lookups succeed, so a
                    // wrong root type shows up as ClassCastException, not as a missing view.
                    return new ItemViewCpRingBoxBinding((LinearLayout) rootView, cpImage,
                            nameText, statusText);
                }
            }
        }
        // id still holds the failed lookup, so with cpImage found and cpNameText absent, the
        // message names cpNameText and cpStatusText is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewCpRingBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated without attaching so the returned view is the item's own root, which bind
        // needs. Adding it to the parent is a separate step.
        View root = inflater.inflate(R.layout.item_view_cp_ring_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

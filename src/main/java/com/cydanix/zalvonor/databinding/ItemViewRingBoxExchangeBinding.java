/*
 * Binds the item_view_ring_box_exchange item: a ConstraintLayout root with an image, an info
 * LinearLayout and two text views. inflate builds the layout detached, optionally adds it to the
 * parent, and passes it to bind. bind looks up each child in a fixed order. It returns an instance
 * only when all four are present, otherwise it throws naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewRingBoxExchangeBinding implements ViewBinding {
    @NonNull
    public final ImageView exchangeImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemViewRingBoxExchangeBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull ImageView exchangeImage,
                                          @NonNull LinearLayout infoLayout,
                                          @NonNull TextView nameText,
                                          @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.exchangeImage = exchangeImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.valueText = valueText;
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewRingBoxExchangeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.exchangeImage;
        ImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
        if (exchangeImage != null) {
            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout != null) {
                // nameText is found under the id firstText and valueText under secondText.
                // FragmentZalvonorBindBinding uses the same id names, but each lookup searches
                // only below its own root view, so the layouts do not interfere.
                id = R.id.firstText;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.secondText;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // The ConstraintLayout cast comes after every lookup, so a root of another
                        // type passes all the checks and then fails with ClassCastException.
                        return new ItemViewRingBoxExchangeBinding((ConstraintLayout) rootView,
                                exchangeImage, infoLayout, nameText, valueText);
                    }
                }
            }
        }
        // Reached when any of the four checks fails; id is that view's id. For example, with
        // exchangeImage and infoLayout present but firstText absent, the message names firstText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewRingBoxExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the returned view is this item's root rather than the
        // parent; the view joins the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_ring_box_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

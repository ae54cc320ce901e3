/*
 * Binds the family tips layout: inflate attaches it to a required parent, and bind then pulls an
 * ImageView and a TextView out from under that parent. A missing child ends in a
 * NullPointerException that names the first absent id. The resulting binding's root is the parent.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding for viewMiningFamilyTips, bound to the parent it was inflated into. familyIcon and
 * tipsStealPlaymate are both required.
 */
public final class ViewMiningFamilyTipsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView familyIcon;

    /**
     * Holds the view with id familyText; the field name differs from the id, so look for
     * familyText in the layout when changing it.
     */
    @NonNull
    public final TextView tipsStealPlaymate;

    public ViewMiningFamilyTipsBinding(@NonNull View rootView,
            @NonNull ImageView familyIcon, @NonNull TextView tipsStealPlaymate) {
        this.rootView = rootView;
        this.familyIcon = familyIcon;
        this.tipsStealPlaymate = tipsStealPlaymate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningFamilyTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.familyIcon;
            ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
            if (familyIcon == null) {
                break missingId;
            }

            // Looked up second, so a layout missing both ids reports only familyIcon.
            id = R.id.familyText;
            TextView tipsStealPlaymate = ViewBindings.findChildViewById(rootView, id);
            if (tipsStealPlaymate == null) {
                break missingId;
            }

            return new ViewMiningFamilyTipsBinding(rootView, familyIcon, tipsStealPlaymate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMiningFamilyTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null parent makes the two-argument inflate attach the views; the returned view is
        // discarded and parent is bound instead.
        inflater.inflate(R.layout.view_mining_family_tips, parent);
        return bind(parent);
    }
}

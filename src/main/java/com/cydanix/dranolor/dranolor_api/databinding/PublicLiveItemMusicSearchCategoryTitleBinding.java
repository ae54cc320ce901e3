/*
 * Binds a category heading in music search: a ConstraintLayout root that doubles as the content
 * layout, plus one required title text. bind casts the root, finds the text under
 * categoryTitleTextViewId and passes the root for both layout parameters, so rootLayout and
 * contentLayout are the same object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveItemMusicSearchCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PublicLiveItemMusicSearchCategoryTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static PublicLiveItemMusicSearchCategoryTitleBinding bind(@NonNull View view) {
        // Cast before the lookup, so a root of another type fails with ClassCastException before
        // the title is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = DranoLorApiConstants.categoryTitleTextViewId;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The one ConstraintLayout goes in twice, so changes made through contentLayout also
        // affect what getRoot returns.
        return new PublicLiveItemMusicSearchCategoryTitleBinding(constraintLayout, constraintLayout, titleText);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

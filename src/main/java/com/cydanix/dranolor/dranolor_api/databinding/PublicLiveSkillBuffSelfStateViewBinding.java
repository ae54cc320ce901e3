/*
 * Binds a layout whose root is a FrameLayout to a typed holder that exposes that root and one
 * required TextView child. inflate builds the view from its layout resource without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up the child and either
 * returns the holder or throws.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Root must be a FrameLayout holding a TextView with id DranoLorApiConstants.stateTextId, or
 * bind fails.
 */
public final class PublicLiveSkillBuffSelfStateViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView stateText;

    public PublicLiveSkillBuffSelfStateViewBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.stateText = textView;
    }

    @NonNull
    public static PublicLiveSkillBuffSelfStateViewBinding bind(@NonNull View view) {
        int resId = DranoLorApiConstants.stateTextId;
        // findChildViewById searches only within view, and a missing child leaves textView null,
        // which leads to the exception below rather than to a holder with a null field.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, resId);
        if (textView != null) {
            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new PublicLiveSkillBuffSelfStateViewBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static PublicLiveSkillBuffSelfStateViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets viewGroup supply layout params, yet returns
        // the inflated view itself, so bind receives the layout's root rather than the parent.
        View view = layoutInflater.inflate(DranolorApiResourceIds.public_live_skill_buff_self_state_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

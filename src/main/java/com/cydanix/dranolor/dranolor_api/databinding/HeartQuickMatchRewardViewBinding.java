/*
 * Binds a layout with a ConstraintLayout root that holds an icon ImageView, a LinearLayout, a
 * nested ConstraintLayout and a TextView. inflate creates the view tree and passes its root to
 * bind. bind resolves each child by id in a set order, and only when all four exist does it build
 * the binding. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class HeartQuickMatchRewardViewBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ConstraintLayout rootView;

    public HeartQuickMatchRewardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout rewardLayout, @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
    }

    @NonNull
    public static HeartQuickMatchRewardViewBinding bind(@NonNull View rootView) {
        // id2 is reassigned in each else branch so that, after any failed lookup, it holds the id
        // of the view that was missing. If iconView and infoLayout exist but rewardLayout does
        // not, id2 becomes rewardLayoutId.
        int id2 = DranoLorApiConstants.iconViewId;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (iconView != null) {
            int id3 = DranoLorApiConstants.infoLayoutId;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
            if (infoLayout != null) {
                int id4 = DranoLorApiConstants.rewardLayoutId;
                // Unlike the root, rewardLayout is a child looked up by id, so it is a different
                // object from rootView.
                ConstraintLayout rewardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id4);
                if (rewardLayout != null) {
                    int id5 = DranoLorApiConstants.rewardTextId;
                    TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id5);
                    if (rewardText != null) {
                        // The root is cast only after all four children are found, so a
                        // non-ConstraintLayout root surfaces as ClassCastException at this point.
                        return new HeartQuickMatchRewardViewBinding((ConstraintLayout) rootView, iconView, infoLayout, rewardLayout, rewardText);
                    }
                    id2 = id5;
                } else {
                    id2 = id4;
                }
            } else {
                id2 = id3;
            }
        }
        // Converting the id with getResourceName makes the error message readable instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeartQuickMatchRewardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so any attachment happens once,
        // through addView below.
        View view = inflater.inflate(DranolorApiResourceIds.heartQuickMatchRewardViewLayout, parent, false);
        // When attachToParent is true, parent must not be null, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a three-score row laid out in a LinearLayout to typed text fields. bind casts the root,
 * then looks up the left, center and right score views in that order. If one is missing, it throws
 * an exception naming that view's resource; otherwise it builds the holder, passing the root for
 * both layout fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class ItemGamePkScoreListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView leftScore;

    @NonNull
    public final TextView centerScore;

    @NonNull
    public final TextView rightScore;

    public ItemGamePkScoreListBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView leftScore,
            @NonNull TextView centerScore,
            @NonNull TextView rightScore) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.leftScore = leftScore;
        this.centerScore = centerScore;
        this.rightScore = rightScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGamePkScoreListBinding bind(@NonNull View rootView) {
        // The cast comes first, so a non-LinearLayout root throws ClassCastException before any
        // child is checked.
        LinearLayout contentLayout = (LinearLayout) rootView;
        // id is overwritten before each lookup. If score_left and score_center are found but
        // score_right is not, id still holds score_right at the throw.
        int id = DranoLorApiConstants.score_left;
        TextView leftScore = ViewBindings.findChildViewById(rootView, id);
        if (leftScore != null) {
            id = DranoLorApiConstants.score_center;
            TextView centerScore = ViewBindings.findChildViewById(rootView, id);
            if (centerScore != null) {
                id = DranoLorApiConstants.score_right;
                TextView rightScore = ViewBindings.findChildViewById(rootView, id);
                if (rightScore != null) {
                    return new ItemGamePkScoreListBinding(contentLayout, contentLayout, leftScore, centerScore,
                            rightScore);
                }
            }
        }
        // Runs only when one of the three lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

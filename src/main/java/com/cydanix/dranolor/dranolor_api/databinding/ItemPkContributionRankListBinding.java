/*
 * Binds a contribution rank row to its six child views, starting from a view that already exists
 * because this class has no inflate method. bind checks the children in the same order the
 * constructor takes them and returns only when all six exist; otherwise it throws with the
 * resource name of the first missing id. The root is cast to ConstraintLayout only when the
 * binding is built, after every lookup has succeeded.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UikitCircleView;

public final class ItemPkContributionRankListBinding implements ViewBinding {

    /**
     * The lookup casts to UikitCircleView, so the view at contribution_avatar must be that class
     * or a subclass.
     */
    @NonNull
    public final UikitCircleView circleAvatar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameter order follows the lookup order in bind, not the field order. firstImage and
     * secondImage share a type, as do firstText and secondText, so a swap would still compile.
     */
    public ItemPkContributionRankListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull UikitCircleView circleAvatar, @NonNull ImageView secondImage, @NonNull FrameLayout frameLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.circleAvatar = circleAvatar;
        this.secondImage = secondImage;
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ItemPkContributionRankListBinding bind(@NonNull View rootView) {
        // firstImage uses the shared item_image id; the other five children use contribution ids.
        int i = DranoLorApiConstants.item_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (firstImage != null) {
            i = DranoLorApiConstants.contribution_avatar;
            UikitCircleView circleAvatar = (UikitCircleView) ViewBindings.findChildViewById(rootView, i);
            if (circleAvatar != null) {
                i = DranoLorApiConstants.contribution_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (secondImage != null) {
                    i = DranoLorApiConstants.contribution_frame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (frameLayout != null) {
                        i = DranoLorApiConstants.contribution_first_text;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (firstText != null) {
                            i = DranoLorApiConstants.contribution_second_text;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (secondText != null) {
                                // Because rootView is cast here, a root that is not a
                                // ConstraintLayout fails with ClassCastException only after all
                                // six children were found, not with the missing-view message.
                                return new ItemPkContributionRankListBinding((ConstraintLayout) rootView, firstImage, circleAvatar, secondImage, frameLayout, firstText, secondText);
                            }
                        }
                    }
                }
            }
        }
        // For example, if item_image and contribution_avatar resolve but contribution_second_image
        // does not, i still holds contribution_second_image and the message names it.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the views of the join-family-benefit dialog. inflate creates the layout
 * from DranolorApiResourceIds.dialog_join_family_benefit and passes its root to bind. bind looks
 * up six required children (a content area, three images, an indicator row and a ViewPager) and
 * builds the binding only if all are present. The root must be a ConstraintLayout, which getRoot
 * later returns unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogJoinFamilyBenefitBinding implements ViewBinding {

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Assigns every final field once; no field is reassigned later, so a binding always refers to
     * the views it was built with.
     */
    public DialogJoinFamilyBenefitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull LinearLayout indicatorLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogJoinFamilyBenefitBinding bind(@NonNull View rootView) {
        // Searches run beneath rootView in the order content layout, first, second and third
        // image, indicator layout, ViewPager. id keeps the last id searched so the error below can
        // name it.
        int id = DranoLorApiConstants.family_benefit_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = DranoLorApiConstants.family_benefit_first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = DranoLorApiConstants.family_benefit_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = DranoLorApiConstants.family_benefit_third_image;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = DranoLorApiConstants.family_benefit_indicator_layout;
                        LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (indicatorLayout != null) {
                            id = DranoLorApiConstants.family_benefit_view_pager;
                            // The pager is the androidx.viewpager ViewPager, so the layout must
                            // use that class or a subclass for this cast to succeed.
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                return new DialogJoinFamilyBenefitBinding(rootLayout, contentLayout, firstImage, secondImage, thirdImage, indicatorLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Example: with every child present except the indicator layout, the nesting exits after
        // the fifth search and the exception names family_benefit_indicator_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogJoinFamilyBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_join_family_benefit;
        // Inflating with attach set to false returns the inflated root itself, which bind must
        // receive; attaching, if asked for, happens afterwards.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding follows attaching, a root missing a child is already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final ImageView thirdImage;
}

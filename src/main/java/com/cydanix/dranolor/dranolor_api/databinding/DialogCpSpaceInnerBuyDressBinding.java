/*
 * Wraps one inflated dialog layout in an object whose final fields hold its required child views,
 * plus one optional view. inflate() builds the view tree and hands it to bind(). bind() finds each
 * required child by resource ID in a fixed order and builds the binding, or throws as soon as one
 * is absent. The layoutBuy view is looked up only after construction, so it stays null when the
 * layout does not contain it.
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

import com.google.android.flexbox.FlexboxLayout;

public final class DialogCpSpaceInnerBuyDressBinding implements ViewBinding {
    /**
     * The root of the inflated tree, which getRoot() returns; bind() casts the view it receives to
     * ConstraintLayout to fill this.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutBuy;

  /**
   * Stores the given references without checking them. layoutBuy is not a parameter, so a binding
   * built here directly keeps it null; only bind() assigns it.
   */
  public DialogCpSpaceInnerBuyDressBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull LinearLayout linearLayout,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.flexboxLayout = flexboxLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearLayout = linearLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCpSpaceInnerBuyDressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. The inflater can then use the parent for
        // layout parameters and still return the inflated view itself, which bind() needs as its
        // root.
        View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.R.layout.dialog_cp_space_inner_buy_dress, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpSpaceInnerBuyDressBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its ID in id and leaves the labeled block on a miss. The code
        // after the block therefore always knows which ID failed.
        missingId: {
            // Lookups run in declaration order and stop at the first miss. If both flexbox_layout
            // and third_text are absent, only flexbox_layout is reported.
            id = com.cydanix.dranolor.dranolor_api.R.id.flexbox_layout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout, even
            // when every child was found.
            DialogCpSpaceInnerBuyDressBinding binding = new DialogCpSpaceInnerBuyDressBinding((ConstraintLayout) rootView, flexboxLayout,
                    firstImage, secondImage, linearLayout, firstText, secondText, thirdText);
      // findViewById returns null instead of failing, so a layout without layoutBuy still binds.
      binding.layoutBuy = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutBuy);
      return binding;
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

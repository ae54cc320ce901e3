/*
 * Binds a family-creation dialog layout rooted at a FrameLayout. The layout holds an inner
 * FrameLayout, seven images, three RelativeLayouts and eight texts, all required, plus one
 * optional text. inflate builds the tree from the layout resource, and bind resolves the nineteen
 * required children by id in a fixed order, one nested null check per view, before constructing
 * the binding. After construction, bind fills the non-final joinConditionText with a lookup that
 * never throws, so that field may stay null. A missing required view aborts the bind with a
 * NullPointerException that names the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

/**
 * Every field but joinConditionText is final and assigned in the constructor. joinConditionText is
 * set only by bind, so it is null on any instance built by calling the constructor directly.
 */
public final class DialogCreateFamilyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Inner container found by frameLayoutId, distinct from rootLayout, which is the inflated root
     * view itself.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RelativeLayout thirdRelativeLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView seventhImage;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView joinConditionText;

  /**
   * Twenty positional arguments, many of the same type. The seven ImageViews, three
   * RelativeLayouts and eight TextViews are matched only by position, so reordering any of them,
   * here or in bind, silently swaps which view each field points to. joinConditionText is not a
   * parameter and must be set afterwards.
   */
  public DialogCreateFamilyBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootLayout = frameLayout;
        this.frameLayout = frameLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.fifthImage = imageView5;
        this.sixthImage = imageView6;
        this.seventhImage = imageView7;
        this.firstRelativeLayout = relativeLayout;
        this.secondRelativeLayout = relativeLayout2;
        this.thirdRelativeLayout = relativeLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
    }

    @Override 
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the optional attach is done below.
        View root = inflater.inflate(DranolorApiResourceIds.dialogCreateFamily, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it may be null only when attachToParent is
            // false; passing true with null throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateFamilyBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: the inner frame, images one to seven, relative layouts one
        // to three, then texts one to eight. id is overwritten before each one so the failure path
        // can report it. The first four images and first three texts use family-prefixed
        // constants, while the later ones use constants such as fifthImageId and fourthTextId that
        // other bindings in this package also use.
        int id = DranoLorApiConstants.frameLayoutId;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = DranoLorApiConstants.familyFirstImageId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = DranoLorApiConstants.familySecondImageId;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = DranoLorApiConstants.familyThirdImageId;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        id = DranoLorApiConstants.familyFourthImageId;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView4 != null) {
                            id = DranoLorApiConstants.fifthImageId;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView5 != null) {
                                id = DranoLorApiConstants.sixthImageId;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView6 != null) {
                                    id = DranoLorApiConstants.seventhImageId;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView7 != null) {
                                        id = DranoLorApiConstants.firstRelativeLayoutId;
                                        // The three RelativeLayout lookups come between the images
                                        // and the texts, matching their position in the
                                        // constructor's parameter list rather than their field
                                        // declaration order.
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayout != null) {
                                            id = DranoLorApiConstants.secondRelativeLayoutId;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (relativeLayout2 != null) {
                                                id = DranoLorApiConstants.thirdRelativeLayoutId;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (relativeLayout3 != null) {
                                                    id = DranoLorApiConstants.familyFirstTextId;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView != null) {
                                                        id = DranoLorApiConstants.familySecondTextId;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView2 != null) {
                                                            id = DranoLorApiConstants.familyThirdTextId;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView3 != null) {
                                                                id = DranoLorApiConstants.fourthTextId;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView4 != null) {
                                                                    id = DranoLorApiConstants.fifthTextId;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView5 != null) {
                                                                        id = DranoLorApiConstants.sixthTextId;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView6 != null) {
                                                                            id = DranoLorApiConstants.seventhTextId;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView7 != null) {
                                                                                id = DranoLorApiConstants.eighthTextId;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView8 != null) {
                                                                                    // The cast requires the inflated root to be a
                                                                                    // FrameLayout. The constructor runs only after all
                                                                                    // nineteen required views are found, so no instance
                                                                                    // with a missing required view is ever returned from
                                                                                    // bind.
                                                                                    DialogCreateFamilyBinding binding = new DialogCreateFamilyBinding((FrameLayout) rootView, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
      // Unlike ViewBindings.findChildViewById, findViewById also matches rootView itself and
      // returns null rather than failing the bind, so a layout without this view still produces a
      // binding. It uses the generated R id directly instead of a DranoLorApiConstants value. It
      // must run after construction because the field is not a constructor parameter.
      binding.joinConditionText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.joinConditionText);
      return binding;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, before joinConditionText is ever
        // looked up. For example, a layout missing sixthTextId passes sixteen checks and fails on
        // the seventeenth, leaving id equal to sixthTextId. getResourceName throws
        // Resources.NotFoundException instead if that id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the leader get-integral dialog. inflate builds the layout detached, optionally
 * adds it to the parent, and calls bind. bind walks twelve required children in a fixed order, and
 * each lookup is guarded by the previous one. It keeps the last tried id in id so that the thrown
 * exception names the first missing view. Two further NumberView fields are filled afterward
 * through findViewById and stay null when their views are absent. The root ConstraintLayout is
 * stored as both root and rootContent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.view.NumberView;

public final class DialogLeaderGetIntegralBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    /**
     * Taken from numberViewId during bind, separately from the optional numberView field below.
     */
    @NonNull
    public final NumberView firstNumberView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    /**
     * Taken from secondNumberViewId during bind, separately from the optional numberView2 field.
     */
    @NonNull
    public final NumberView secondNumberView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rootContent;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView thirdText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.cydanix.dranolor.dranolor_api.view.NumberView numberView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.cydanix.dranolor.dranolor_api.view.NumberView numberView2;

  /**
   * Parameter order is root, rootContent, six images, two NumberViews and then four texts; bind
   * passes its locals in exactly this order.
   */
  public DialogLeaderGetIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootContent, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull NumberView firstNumberView, @NonNull NumberView secondNumberView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = rootView;
        this.rootContent = rootContent;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstNumberView = firstNumberView;
        this.secondNumberView = secondNumberView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogLeaderGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the view is attached only through addView below. That call
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.dialogLeaderGetIntegralLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaderGetIntegralBinding bind(@NonNull View rootView) {
        // A root of another type fails with ClassCastException here, before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = DranoLorApiConstants.firstImageId;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = DranoLorApiConstants.secondImageId;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = DranoLorApiConstants.thirdImageId;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    // The fourth and fifth images use the integral-specific ids, while the sixth
                    // image is resolved with fourthImageId.
                    id = DranoLorApiConstants.integralFourthImageId;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthImage != null) {
                        id = DranoLorApiConstants.integralFifthImageId;
                        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fifthImage != null) {
                            id = DranoLorApiConstants.fourthImageId;
                            ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (sixthImage != null) {
                                // The two NumberView lookups are required, and a null from either
                                // one stops the chain at that step.
                                id = DranoLorApiConstants.numberViewId;
                                NumberView firstNumberView = (NumberView) ViewBindings.findChildViewById(rootView, id);
                                if (firstNumberView != null) {
                                    id = DranoLorApiConstants.secondNumberViewId;
                                    NumberView secondNumberView = (NumberView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondNumberView != null) {
                                        id = DranoLorApiConstants.firstTextId;
                                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (firstText != null) {
                                            id = DranoLorApiConstants.secondTextId;
                                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (secondText != null) {
                                                id = DranoLorApiConstants.thirdTextId;
                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (thirdText != null) {
                                                    id = DranoLorApiConstants.fourthTextId;
                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthText != null) {
                                                        // Reached only after all twelve required lookups
                                                        // have returned views.
                                                        DialogLeaderGetIntegralBinding binding = new DialogLeaderGetIntegralBinding(constraintLayout, constraintLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, firstNumberView, secondNumberView, firstText, secondText, thirdText, fourthText);
      // These lookups fail softly: findViewById returns null when the layout lacks the id, and
      // bind still returns the binding.
      binding.numberView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.numberView);
      binding.numberView2 = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.numberView2);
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
        // The message names the id stored in id at the point the chain stopped. For example, if
        // the second NumberView is missing, it names secondNumberViewId's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

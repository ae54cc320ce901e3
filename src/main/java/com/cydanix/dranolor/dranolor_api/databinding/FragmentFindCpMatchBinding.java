/*
 * Wraps an inflated match-finding layout whose root is a ConstraintLayout and holds typed
 * references to its fourteen required child views. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up each child by an id from DranoLorApiConstants, in a
 * fixed order, and calls the constructor only when every child exists; the constructor stores them
 * in final fields. A missing child stops binding with a NullPointerException naming that id, so a
 * binding object is never built with a missing child.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Implements ViewBinding so code that holds any binding can reach the inflated root through
 * getRoot().
 */
public final class FragmentFindCpMatchBinding implements ViewBinding {
    @NonNull
    public final PublicLiveMicAvatarView avatarView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View firstView;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    /**
     * Filled from findCpSvgImageId; bind casts the found view to UiKitSVGAImageView, so a view of
     * another type at that id fails with ClassCastException rather than with the missing-view
     * error.
     */
    @NonNull
    public final UiKitSVGAImageView svgImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView thirdText;
    /**
     * The view handed to bind itself, not a child: bind casts it instead of looking it up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Returns the same root on every call, and all child fields lie inside this view, because bind
     * searched only within it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters come in the order bind supplies them, which differs from the field order: root,
     * images and the plain view, avatar, layouts, SVGA view, then the five texts. Several
     * parameters share a type, so a reorder on either side would still compile but swap
     * references.
     */
    public FragmentFindCpMatchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull PublicLiveMicAvatarView publicLiveMicAvatarView, @NonNull ConstraintLayout constraintLayout2, @NonNull UiKitSVGAImageView uiKitSVGAImageView, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.firstView = view;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.avatarView = publicLiveMicAvatarView;
        this.contentLayout = constraintLayout2;
        this.svgImage = uiKitSVGAImageView;
        this.bottomLayout = constraintLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
     * the parent, while a given parent still supplies layout params. The boolean then adds the
     * view by hand, and when it is true the parent must be non-null because addView is called on
     * it.
     */
    @NonNull
    public static FragmentFindCpMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragmentFindCpMatch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind searches only inside the inflated view, so attaching it first does not widen the
        // search to the parent's other children.
        return bind(inflate);
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static FragmentFindCpMatchBinding bind(@NonNull View view) {
        View view2;
        // i holds the id of the lookup in progress and is set before each findChildViewById, so
        // when a lookup yields null the throw below reads the id that failed; the search covers
        // the view's children and their descendants, not the root itself.
        int i = DranoLorApiConstants.findCpFirstImageId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        // The second lookup is folded into the condition with its assignment to i inside it, so a
        // missing firstView is reported by its own id. Example: firstImage found, firstView
        // absent, so && stops with i equal to findCpFirstViewId when control reaches the throw.
        if (imageView != null && (view2 = ViewBindings.findChildViewById(view, (i = DranoLorApiConstants.findCpFirstViewId))) != null) {
            i = DranoLorApiConstants.findCpSecondImageId;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = DranoLorApiConstants.findCpThirdImageId;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = DranoLorApiConstants.findCpFourthImageId;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = DranoLorApiConstants.findCpAvatarViewId;
                        PublicLiveMicAvatarView publicLiveMicAvatarView = (PublicLiveMicAvatarView) ViewBindings.findChildViewById(view, i);
                        if (publicLiveMicAvatarView != null) {
                            i = DranoLorApiConstants.findCpContentLayoutId;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = DranoLorApiConstants.findCpSvgImageId;
                                UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                if (uiKitSVGAImageView != null) {
                                    i = DranoLorApiConstants.findCpBottomLayoutId;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout2 != null) {
                                        i = DranoLorApiConstants.findCpFirstTextId;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = DranoLorApiConstants.findCpSecondTextId;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = DranoLorApiConstants.findCpThirdTextId;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = DranoLorApiConstants.findCpFourthTextId;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = DranoLorApiConstants.findCpFifthTextId;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            // Reached only when all fourteen lookups succeed.
                                                            // The root cast needs the layout's top element to be
                                                            // a ConstraintLayout, or a ClassCastException is
                                                            // thrown here even though every child was found.
                                                            return new FragmentFindCpMatchBinding((ConstraintLayout) view, imageView, view2, imageView2, imageView3, imageView4, publicLiveMicAvatarView, constraintLayout, uiKitSVGAImageView, constraintLayout2, textView, textView2, textView3, textView4, textView5);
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
        // Any null result falls through every nested if to this line. getResourceName turns the
        // numeric id into its resource name for the message, so callers get either a complete
        // binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

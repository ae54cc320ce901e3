/*
 * Binds the high-price gift float layout, a ConstraintLayout root holding three icons and a
 * marquee view. inflate() creates the tree from its layout resource and routes it through bind(),
 * which resolves each required child by id and throws with the resource name of the first one
 * missing. container is not a separate child: bind() casts the root and passes that one object for
 * both rootView and container, so the fields always match when built through bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class PublicLiveHighPriceGiftFloatViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    /**
     * The argument order is root, the three icons, container, then marquee. bind() passes the cast
     * root in the first and fifth positions.
     */
    public PublicLiveHighPriceGiftFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
            @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull ConstraintLayout container,
            @NonNull UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.container = container;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.marqueeView = marqueeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up iconOne, iconThree and iconTwo before casting the root to ConstraintLayout, then
     * looks up marqueeView. A wrong root type therefore surfaces as ClassCastException after the
     * icons, while a missing marquee surfaces as the missing-view exception.
     */
    @NonNull
    public static PublicLiveHighPriceGiftFloatViewBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        missingId: {
            id = DranoLorApiConstants.iconOneId;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.iconThreeId;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.iconTwoId;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // The container comes from the root itself, not from an id lookup, so it can never be
            // reported as missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = DranoLorApiConstants.marqueeViewId;
            UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            return new PublicLiveHighPriceGiftFloatViewBinding(container, iconOne, iconThree, iconTwo, container,
                    marqueeView);
        }
        // Reached only by a break. id names the failed lookup, e.g. iconThreeId when iconOne
        // exists but iconThree does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached so parent's layout params still apply, then adds the view when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static PublicLiveHighPriceGiftFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveHighPriceGiftFloatView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

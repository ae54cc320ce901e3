/*
 * Binds the high-level float layout, whose root is a ConstraintLayout, to three icon views and a
 * marquee view. inflate() builds the tree from its layout resource and hands it to bind(), which
 * resolves the required children by id and throws, naming the first one not found. The container
 * field is never looked up. bind() casts the root itself and passes it as both rootView and
 * container, so the two fields refer to the same object.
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

public final class PublicLiveHighLevelFloatViewBinding implements ViewBinding {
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
     * Root and container are separate parameters even though bind() supplies the same
     * ConstraintLayout for both, so a direct caller decides whether they differ.
     */
    public PublicLiveHighLevelFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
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
     * Lookups run iconOne, iconThree, iconTwo, then marqueeView. The root is cast in between, so a
     * root of another type throws ClassCastException only after all three icons are found.
     */
    @NonNull
    public static PublicLiveHighLevelFloatViewBinding bind(@NonNull View rootView) {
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

            // The root serves as container, so there is no id lookup and no missing-view path for
            // it.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = DranoLorApiConstants.marqueeViewId;
            UiKitMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            return new PublicLiveHighLevelFloatViewBinding(container, iconOne, iconThree, iconTwo, container,
                    marqueeView);
        }
        // id holds the last id assigned before the break. For example, it is marqueeViewId when
        // every icon resolves but the marquee does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so parent's layout params apply. It
     * then attaches manually, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static PublicLiveHighLevelFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveHighLevelFloatView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a layout whose root is a FrameLayout holding three ImageViews and a UiKitMarqueeView, and
 * exposes them as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id in a fixed order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitMarqueeView;

public final class GlobalCommonTopGiftFloatViewBinding implements ViewBinding {

    @NonNull
    public final ImageView leftIcon;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final FrameLayout marqueeContentLayout;

    @NonNull
    public final UiKitMarqueeView marqueeView;

    @NonNull
    public final ImageView middleIcon;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView rightIcon;

    public GlobalCommonTopGiftFloatViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon, @NonNull ImageView middleIcon, @NonNull ImageView rightIcon, @NonNull FrameLayout marqueeContentLayout, @NonNull UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.marqueeContentLayout = marqueeContentLayout;
        this.marqueeView = marqueeView;
    }

    @NonNull
    public static GlobalCommonTopGiftFloatViewBinding bind(@NonNull View rootView) {
        // id2 ends up holding the id of the first view that was not found, which the error message
        // reports. For example, if leftIcon resolves but middleIcon does not, id2 is set to
        // middleIconId at the else branch below.
        int id2 = DranoLorApiConstants.leftIconId;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (leftIcon != null) {
            int id3 = DranoLorApiConstants.middleIconId;
            ImageView middleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id3);
            if (middleIcon != null) {
                int id4 = DranoLorApiConstants.rightIconId;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                if (rightIcon != null) {
                    // No lookup here; the root is cast directly, so a root that is not a
                    // FrameLayout fails with ClassCastException rather than the missing-view
                    // error.
                    FrameLayout marqueeContentLayout = (FrameLayout) rootView;
                    int id5 = DranoLorApiConstants.marqueeViewId;
                    UiKitMarqueeView marqueeView = (UiKitMarqueeView) ViewBindings.findChildViewById(rootView, id5);
                    if (marqueeView != null) {
                        return new GlobalCommonTopGiftFloatViewBinding((FrameLayout) rootView, leftIcon, middleIcon, rightIcon, marqueeContentLayout, marqueeView);
                    }
                    // Reached only when marqueeView is null, so the thrown message names
                    // marqueeViewId.
                    id2 = id5;
                } else {
                    id2 = id4;
                }
            } else {
                id2 = id3;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GlobalCommonTopGiftFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view yet, so bind always receives the inflated root rather than the parent.
        View view = inflater.inflate(DranolorApiResourceIds.globalCommonTopGiftFloatViewLayout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds an encourage overlay whose root is a FrameLayout. inflate() inflates the layout named by
 * DranolorApiResourceIds, optionally adds it to a parent, and hands it to bind(). bind() requires
 * an ImageView and a StateTextView child, found by ids from DranoLorApiConstants.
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * ViewBinding for {@code public_live_ktv_encourage_view.xml}
 */
public final class PublicLiveKtvEncourageViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final StateTextView tv_ktv_encourage;

    public PublicLiveKtvEncourageViewBinding(@NonNull FrameLayout root, @NonNull ImageView image,
                                             @NonNull StateTextView tvKtvEncourage) {
        this.root = root;
        this.image = image;
        this.tv_ktv_encourage = tvKtvEncourage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * id tracks the lookup in progress, so if the image is found but the text view is not, id is
     * encourageTextId and the exception names it.
     */
    @NonNull
    public static PublicLiveKtvEncourageViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = DranoLorApiConstants.iconImageId;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = DranoLorApiConstants.encourageTextId;
            StateTextView tvKtvEncourage = ViewBindings.findChildViewById(rootView, id);
            if (tvKtvEncourage == null) {
                break missingId;
            }

            return new PublicLiveKtvEncourageViewBinding((FrameLayout) rootView, image,
                    tvKtvEncourage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with attachToParent false, so parent only supplies layout params, and
     * it is added by hand when requested; a true flag therefore needs a non-null parent. bind()
     * runs after the add, so a missing child throws while the view is already inside the parent.
     */
    @NonNull
    public static PublicLiveKtvEncourageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveKtvEncourageView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

/*
 * Binds the gold pig entrance layout, a FrameLayout root holding a pig image, a LinearLayout
 * container and a label. inflate() builds the tree and passes it to bind(), which resolves the
 * three required children by id and throws, naming the first missing one. The frame field is the
 * root itself, cast rather than looked up, so rootView and frame refer to one object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveHitGoldPigEnterViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView pigImage;

    /**
     * The order (root, pigImage, container, frame, label) differs from the field order. bind()
     * passes the cast root both first and fourth.
     */
    public PublicLiveHitGoldPigEnterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView pigImage,
            @NonNull LinearLayout container, @NonNull FrameLayout frame, @NonNull TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.frame = frame;
        this.label = label;
        this.pigImage = pigImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run pigImage, container, then label. The root is cast to FrameLayout after container
     * resolves, so a root of another type throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public static PublicLiveHitGoldPigEnterViewBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        missingId: {
            id = DranoLorApiConstants.pigImageId;
            ImageView pigImage = ViewBindings.findChildViewById(rootView, id);
            if (pigImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.containerId;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Taken from the root, not looked up, so frame can never trigger the missing-view
            // path.
            FrameLayout frame = (FrameLayout) rootView;

            id = DranoLorApiConstants.labelId;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new PublicLiveHitGoldPigEnterViewBinding(frame, pigImage, container, frame, label);
        }
        // For example, if pigImage and container resolve but label does not, id is labelId and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so the parent can supply layout params, then attaches manually. A
     * null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static PublicLiveHitGoldPigEnterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveHitGoldPigEnterView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

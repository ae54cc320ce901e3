/*
 * Binds a FrameLayout-rooted layout to an image, two LinearLayouts and two text views, and exposes
 * the root again as frameLayout. bind looks up the five views by id in a fixed order, image first
 * and second text last, and at the first miss throws with that id's resource name. inflate builds
 * the tree, optionally attaches it to a parent, and then calls bind. All fields are final and set
 * once by the constructor.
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

public final class PublicLiveBlindBoxEnterViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Not a separate child: bind fills this field with the root view, so it and rootView are the
     * same object.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public PublicLiveBlindBoxEnterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
        @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
        @NonNull FrameLayout frameLayout, @NonNull TextView firstTextView,
        @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.frameLayout = frameLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBlindBoxEnterViewBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw. Because id is reassigned before each lookup, a tree
        // missing both text views reports only the first one.
        missingId: {
            id = DranoLorApiConstants.blindBoxImageId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstLayoutId;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondLayoutId;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root that is not a FrameLayout throws
            // ClassCastException only when the image and both layouts were found; an earlier miss
            // reports the missing id instead.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = DranoLorApiConstants.firstTextViewId;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondTextViewId;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            return new PublicLiveBlindBoxEnterViewBinding((FrameLayout) rootView, imageView,
                firstLayout, secondLayout, frameLayout, firstTextView, secondTextView);
        }
        // getResourceName maps the id to package:type/entry text for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveBlindBoxEnterViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. A true attachToParent
        // needs a non-null parent, and the view is added before bind can throw.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveBlindBoxEnterView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

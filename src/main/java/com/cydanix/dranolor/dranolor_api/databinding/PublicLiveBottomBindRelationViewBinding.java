/*
 * Binds a StateLinearLayout-rooted layout to an image and three text views, and exposes the root a
 * second time as relationLayout. bind looks up the image and then the three texts by id, and at
 * the first one missing throws with its resource name. inflate builds the tree from a layout
 * resource, optionally attaches it, and calls bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveBottomBindRelationViewBinding implements ViewBinding {

    @NonNull
    public final StateLinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * bind builds this from the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final StateLinearLayout relationLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    public PublicLiveBottomBindRelationViewBinding(@NonNull StateLinearLayout rootView,
        @NonNull ImageView imageView, @NonNull StateLinearLayout relationLayout,
        @NonNull TextView firstTextView, @NonNull TextView secondTextView,
        @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.relationLayout = relationLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public StateLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBottomBindRelationViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is image, then first, second and third text; the shared id variable
        // lets the throw name whichever lookup failed first.
        missingId: {
            id = DranoLorApiConstants.relationImageId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.relationFirstTextId;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.relationSecondTextId;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.thirdTextViewId;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The root is cast to StateLinearLayout twice, once for rootView and once for
            // relationLayout. A root of another type throws ClassCastException only after all four
            // lookups succeed.
            return new PublicLiveBottomBindRelationViewBinding((StateLinearLayout) rootView,
                imageView, (StateLinearLayout) rootView, firstTextView, secondTextView,
                thirdTextView);
        }
        // getResourceName gives the id's package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveBottomBindRelationViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps parent as a source of layout params only; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveBottomBindRelationView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Collects the two text views of an inflated layout with a FrameLayout root into one holder
 * object. The holder comes either from an existing view tree via bind or from inflate, which
 * creates the layout and then hands it to bind. Both paths therefore do the same lookups and fail
 * the same way: a missing view raises a NullPointerException that names the absent resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveWeddingBlessValueViewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView blessText;

    public final TextView valueText;

    public PublicLiveWeddingBlessValueViewBinding(FrameLayout rootView, TextView blessText,
            TextView valueText) {
        this.rootView = rootView;
        this.blessText = blessText;
        this.valueText = valueText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PublicLiveWeddingBlessValueViewBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found, so the throw below names the first missing view. For example, if
        // blessText is found but valueText is not, id equals valueTextId when the throw runs.
        missingId: {
            id = DranoLorApiConstants.blessTextId;
            TextView blessText = ViewBindings.findChildViewById(rootView, id);
            if (blessText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.valueTextId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new PublicLiveWeddingBlessValueViewBinding((FrameLayout) rootView, blessText,
                    valueText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PublicLiveWeddingBlessValueViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, which bind needs for
        // its lookups and cast; attachment is then done by hand.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveWeddingBlessValueViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

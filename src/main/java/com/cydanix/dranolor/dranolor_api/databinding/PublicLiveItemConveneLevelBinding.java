/*
 * Binds a single-text item whose root is a FrameLayout. bind requires the child found under
 * textViewId and throws a NullPointerException naming that id's resource if it is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveItemConveneLevelBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout rootLayout;

    public PublicLiveItemConveneLevelBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveItemConveneLevelBinding bind(@NonNull View view) {
        int i = DranoLorApiConstants.textViewId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The root is cast after the lookup, so a non-FrameLayout root passes the text check and
        // then fails with ClassCastException.
        return new PublicLiveItemConveneLevelBinding((FrameLayout) view, textView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}

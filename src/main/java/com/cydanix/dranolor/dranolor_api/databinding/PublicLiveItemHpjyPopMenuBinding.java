package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveItemHpjyPopMenuBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout rootLayout;

    public PublicLiveItemHpjyPopMenuBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveItemHpjyPopMenuBinding bind(@NonNull View view) {
        // Uses the same ID as the convene level item. Only this one TextView is required.
        int i = DranoLorApiConstants.textViewId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The root must be a FrameLayout. The cast is checked only after the text view is found.
        return new PublicLiveItemHpjyPopMenuBinding((FrameLayout) view, textView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}

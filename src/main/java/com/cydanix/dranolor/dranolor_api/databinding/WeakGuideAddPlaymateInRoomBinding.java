/*
 * Binds a LinearLayout root and two required TextViews, found by the constants stateText1Id and
 * stateText2Id. bind returns a binding when both exist and otherwise throws naming the first
 * missing ID. The caller must supply an already inflated view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class WeakGuideAddPlaymateInRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    public WeakGuideAddPlaymateInRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WeakGuideAddPlaymateInRoomBinding bind(@NonNull View rootView) {
        String missingId;
        // On a failed lookup, id still holds the constant just tried; if the second text is
        // missing, stateText2Id's resource name ends up in the exception.
        int id = DranoLorApiConstants.stateText1Id;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
            id = DranoLorApiConstants.stateText2Id;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                // The container is the cast root, not a separate child, so a non-LinearLayout root
                // fails with ClassCastException here.
                LinearLayout containerLayout = (LinearLayout) rootView;
                return new WeakGuideAddPlaymateInRoomBinding((LinearLayout) rootView, textView1, textView2, containerLayout);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout root and two required TextViews. bind looks up both texts by ID and returns
 * a binding, or throws naming the first missing ID. There is no inflate method, so the caller must
 * pass a view that is already inflated.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class WeakGuideAddPlaymateInDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * containerLayout receives the root view itself rather than a child, so rootView and
     * containerLayout refer to one LinearLayout.
     */
    public WeakGuideAddPlaymateInDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout containerLayout) {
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
    public static WeakGuideAddPlaymateInDialogBinding bind(@NonNull View rootView) {
        String missingId;
        int id = DranoLorApiConstants.textView1Id;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
            id = DranoLorApiConstants.textView2Id;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                // No lookup is made for the container because the root is reused, so only the two
                // text IDs can ever be reported as missing.
                LinearLayout containerLayout = (LinearLayout) rootView;
                return new WeakGuideAddPlaymateInDialogBinding((LinearLayout) rootView, textView1, textView2, containerLayout);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the gift-open panel layout, a ConstraintLayout root holding a RecyclerView and a message
 * TextView. inflate creates the tree without attaching it first, then bind resolves both children
 * by id. If either is absent, binding fails with an exception naming that view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveCrystalGiftOpenViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView messageText;

    public PublicLiveCrystalGiftOpenViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView messageText) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    @NonNull
    public static PublicLiveCrystalGiftOpenViewBinding bind(@NonNull View rootView) {
        // The same id variable carries into the error path, so a missing recyclerView is reported
        // by its own id. messageText is only searched once the list view has been found.
        int id = DranoLorApiConstants.recyclerViewId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = DranoLorApiConstants.messageTextId;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (messageText != null) {
                // The root is cast directly, so it must be a ConstraintLayout or a
                // ClassCastException is thrown.
                return new PublicLiveCrystalGiftOpenViewBinding((ConstraintLayout) rootView, recyclerView, messageText);
            }
        }
        String strResourceName = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveCrystalGiftOpenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root layout params of the
        // parent's type. Attaching, if asked, is done by hand below and needs a non-null parent.
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveCrystalGiftOpenViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}

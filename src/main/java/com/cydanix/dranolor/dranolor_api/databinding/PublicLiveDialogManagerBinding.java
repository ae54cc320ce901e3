/*
 * Binds the manager dialog layout: inflate creates the view tree, and bind resolves the image,
 * inner layout, list and two text views below the root, reusing the root itself as layoutOne.
 * Lookups run in a fixed order, and the first missing id ends binding with a NullPointerException
 * naming that id; only a complete set of views produces a binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveDialogManagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageOne;

    /**
     * Always the same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final RelativeLayout layoutOne;

    @NonNull
    public final RelativeLayout layoutTwo;

    /**
     * Exposed without an adapter or layout manager; bind sets neither.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    public PublicLiveDialogManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
            @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutTwo,
            @NonNull RecyclerView recyclerList, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so adding to parent happens only through the flag check, which
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogManagerBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw, with id still holding that
        // lookup's constant; for instance, a missing manager_recycler_list view leaves id equal to
        // manager_recycler_list.
        missingId: {
            id = DranoLorApiConstants.dialog_image;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            // The root view itself also serves as the first layout
            RelativeLayout layoutOne = (RelativeLayout) rootView;

            // This lookup runs after the root cast above, so a root that is not a RelativeLayout
            // fails with ClassCastException before layoutTwo, the list or either text view is
            // checked, while a missing dialog_image view is still reported first.
            id = DranoLorApiConstants.manager_layout;
            RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.manager_recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = DranoLorApiConstants.manager_text;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dialog_text;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new PublicLiveDialogManagerBinding(layoutOne, imageOne, layoutOne,
                    layoutTwo, recyclerList, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

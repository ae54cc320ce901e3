/*
 * Binds a chat item layout whose root is a StateConstraintLayout holding a divider and a content
 * text. bind() is the only factory here: it takes an already inflated item view, resolves both
 * children by id and throws, naming the first one missing. The resulting fields are final and
 * fixed to that view tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatCenterBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;

    @NonNull
    public final StateTextView contentText;

    @NonNull
    public final View divider;

    /**
     * The argument order is root, divider, contentText, and bind() follows it.
     */
    public PublicLiveItemChatCenterBinding(@NonNull StateConstraintLayout rootView, @NonNull View divider,
            @NonNull StateTextView contentText) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * divider is looked up before contentText, so a layout missing both reports divider. The root
     * must be a StateConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static PublicLiveItemChatCenterBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        missingId: {
            id = DranoLorApiConstants.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = DranoLorApiConstants.contentTextId;
            StateTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new PublicLiveItemChatCenterBinding((StateConstraintLayout) rootView, divider, contentText);
        }
        // id still holds the failed lookup's id here, e.g. contentTextId when only the divider was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout-rooted tip layout to two StateTextViews. bind finds the first text and
 * then the second by id among the root's descendants, and throws with the missing id's resource
 * name if either is absent. inflate builds the tree from a layout resource before delegating to
 * bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveAdditionTipLeftViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateTextView firstTipText;

    @NonNull
    public final StateTextView secondTipText;

    /**
     * Keeps the given references as they are; bind is the path that checks that the views exist.
     */
    public PublicLiveAdditionTipLeftViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateTextView firstTipText, @NonNull StateTextView secondTipText) {
        this.rootView = rootView;
        this.firstTipText = firstTipText;
        this.secondTipText = secondTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveAdditionTipLeftViewBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share id, so after a break the throw below reports whichever lookup failed;
        // the first text is tried before the second.
        missingId: {
            id = DranoLorApiConstants.firstTipTextId;
            StateTextView firstTipText = ViewBindings.findChildViewById(rootView, id);
            if (firstTipText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondTipTextId;
            StateTextView secondTipText = ViewBindings.findChildViewById(rootView, id);
            if (secondTipText == null) {
                break missingId;
            }

            // The root cast happens only after both texts are found, so a wrong root type shows up
            // as ClassCastException, not as the missing-view error.
            return new PublicLiveAdditionTipLeftViewBinding((ConstraintLayout) rootView,
                    firstTipText, secondTipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveAdditionTipLeftViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; passing true with a null parent fails
        // in addView.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveAdditionTipLeftView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

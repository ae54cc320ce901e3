/*
 * Binds the right-hand tip layout, rooted in a ConstraintLayout, to two StateTextViews. It uses
 * the same two ids as the left-hand tip binding and differs in the layout resource it inflates.
 * inflate creates the tree, optionally attaches it, and calls bind, which throws naming the first
 * id it cannot find.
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

public final class PublicLiveAdditionTipRightViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateTextView firstTipText;

    @NonNull
    public final StateTextView secondTipText;

    public PublicLiveAdditionTipRightViewBinding(@NonNull ConstraintLayout rootView,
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
    public static PublicLiveAdditionTipRightViewBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup jumps past the return; id then still names that lookup, and
        // the first tip is tried before the second.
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

            // Because the cast comes after the lookups, a root of another type is reported as
            // ClassCastException rather than as a missing view.
            return new PublicLiveAdditionTipRightViewBinding((ConstraintLayout) rootView,
                    firstTipText, secondTipText);
        }
        // The resource name, in package:type/entry form, is appended to the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveAdditionTipRightViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with attachToRoot false puts the view in parent before
        // bind runs. A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveAdditionTipRightView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

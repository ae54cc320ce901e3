/*
 * Binds a RelativeLayout-rooted layout to two LinearLayouts. inflate builds the tree from a layout
 * resource, optionally attaches it, and calls bind. bind looks up both layouts by id, first then
 * second, and throws naming the first one that is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveBottomGameViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Holds the references unchanged; bind is the path that confirms both layouts exist under the
     * root.
     */
    public PublicLiveBottomGameViewBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBottomGameViewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the throw, with id still set to the lookup that failed.
        missingId: {
            id = DranoLorApiConstants.gameFirstLayoutId;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.gameSecondLayoutId;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type
            // throws ClassCastException instead of the missing-view error.
            return new PublicLiveBottomGameViewBinding((RelativeLayout) rootView, firstLayout,
                secondLayout);
        }
        // The id's package:type/entry resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveBottomGameViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveBottomGameView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a layout rooted in a LinearLayout to a RecyclerView, a FrameLayout and a StateTextView
 * found among its descendants. bind looks them up in that order and stops at the first one that is
 * absent, throwing an exception that carries the resource name of that id. inflate creates the
 * tree, optionally attaches it to a parent, and then runs bind on it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveAddFriendApplyViewBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind; a root that is not a LinearLayout fails with
     * ClassCastException, and only after all three lookups succeed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final StateTextView stateText;

    public PublicLiveAddFriendApplyViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout,
            @NonNull StateTextView stateText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveAddFriendApplyViewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block and skips the constructor; the id
        // variable keeps the failing id for the message.
        missingId: {
            id = DranoLorApiConstants.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayoutId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateTextId;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            return new PublicLiveAddFriendApplyViewBinding((LinearLayout) rootView, recyclerView,
                    frameLayout, stateText);
        }
        // getResourceName resolves the numeric id to its package:type/entry name, which makes the
        // NullPointerException message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveAddFriendApplyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and attached by hand afterwards, so the
        // view is already in parent before bind runs; if bind then throws, the view stays
        // attached.
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveAddFriendApplyView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives typed access to a ConstraintLayout root and two required descendants, a RecyclerView and a
 * UiKitTitleBar. inflate builds the view tree and hands its root to bind. bind looks up the
 * children in a fixed order and returns a binding only when both are present; otherwise it throws,
 * naming the id that was missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class PublicLiveFragmentCpRoomBgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleBar;

    public PublicLiveFragmentCpRoomBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveFragmentCpRoomBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.public_live_fragment_cp_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveFragmentCpRoomBgBinding bind(@NonNull View rootView) {
        int id;
        // Falls out of this block as soon as one lookup returns null; id keeps the value that
        // failed.
        missingId: {
            id = DranoLorApiConstants.cp_room_bg_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = DranoLorApiConstants.cp_room_bg_title_bar;
                UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    // The root is cast only here, after both lookups succeed, so a missing child
                    // is reported before a wrong root type would be.
                    return new PublicLiveFragmentCpRoomBgBinding((ConstraintLayout) rootView, recyclerView, titleBar);
                }
            }
        }
        // Example: if recyclerView is found but titleBar is not, id is cp_room_bg_title_bar, and
        // its package:type/entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the family member room list layout: inflate builds the view tree and passes its root to
 * bind. bind looks up the three required children stored as emptyLayout, refreshLayout and
 * recyclerView, then wraps them together with the ConstraintLayout root. The first child it cannot
 * find stops the lookups, and bind throws an exception naming that child's resource id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public final class FragmentFamilyMemberRoomListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentFamilyMemberRoomListBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull LinearLayout emptyLayout,
                                               @NonNull UiKitRefreshLayout refreshLayout,
                                               @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyMemberRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent while
        // keeping the returned view the layout root that bind expects.
        final View root = inflater.inflate(DranolorApiResourceIds.fragmentFamilyMemberRoomList, parent, false);
        // parent is used here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyMemberRoomListBinding bind(@NonNull View root) {
        int id;
        missingId:
        {
            // emptyLayout is found by linearLayoutId, so the field name and the id name differ;
            // renaming either side must keep this pairing.
            id = DranoLorApiConstants.linearLayoutId;
            final LinearLayout emptyLayout = ViewBindings.findChildViewById(root, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.refreshLayoutId;
            final UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The list is found by roomRecyclerViewId, a different constant from the
            // recyclerViewId used by the member list management binding.
            id = DranoLorApiConstants.roomRecyclerViewId;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root is cast to ConstraintLayout,
            // so a layout with another root type fails here with ClassCastException.
            return new FragmentFamilyMemberRoomListBinding((ConstraintLayout) root, emptyLayout, refreshLayout,
                    recyclerView);
        }
        // id holds the lookup that failed first, e.g. refreshLayoutId when emptyLayout is found
        // but the refresh layout is not.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

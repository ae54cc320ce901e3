/*
 * Binds a member list panel whose root is a ConstraintLayout with header and footer LinearLayouts
 * and a RecyclerView of users. inflate() creates the layout from DranolorApiResourceIds, adds it
 * to a parent on request and calls bind(). bind() finds the three children by DranoLorApiConstants
 * ids and throws, naming the first one missing.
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

/**
 * ViewBinding for {@code public_live_member_list_view.xml}
 */
public final class PublicLiveMemberListViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * bind() fills this with the root itself, so this field and root are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout relationship_id;

    @NonNull
    public final LinearLayout head_layout_id;

    @NonNull
    public final LinearLayout bottom_layout_id;

    @NonNull
    public final RecyclerView userList;

    public PublicLiveMemberListViewBinding(@NonNull ConstraintLayout root,
                                           @NonNull ConstraintLayout relationshipId,
                                           @NonNull LinearLayout headLayoutId,
                                           @NonNull LinearLayout bottomLayoutId,
                                           @NonNull RecyclerView userList) {
        this.root = root;
        this.relationship_id = relationshipId;
        this.head_layout_id = headLayoutId;
        this.bottom_layout_id = bottomLayoutId;
        this.userList = userList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicLiveMemberListViewBinding bind(@NonNull View rootView) {
        // Lookups run header, footer, list, and id holds the one in progress. A layout with a
        // header and footer but no list therefore makes the message name the memberListId
        // resource.
        int id;
        missingId: {
            // The cast runs first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child lookup.
            ConstraintLayout relationshipId = (ConstraintLayout) rootView;

            id = DranoLorApiConstants.headerLayoutId;
            LinearLayout headLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (headLayoutId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.footerLayoutId;
            LinearLayout bottomLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayoutId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.memberListId;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            return new PublicLiveMemberListViewBinding((ConstraintLayout) rootView, relationshipId,
                    headLayoutId, bottomLayoutId, userList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflated detached so parent only supplies layout params. The view is added to parent before
     * bind() checks it, and attachToParent true requires a non-null parent.
     */
    @NonNull
    public static PublicLiveMemberListViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveMemberListView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

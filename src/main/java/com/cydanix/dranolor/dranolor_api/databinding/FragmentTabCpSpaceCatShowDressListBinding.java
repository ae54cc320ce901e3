/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a TextView, keeping
 * direct references to both children. inflate builds the view tree, optionally adds it to a
 * parent, then passes it to bind. bind looks up each child by id and builds the binding only when
 * both are found; otherwise it throws, so a caller gets either a complete binding or an exception.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class FragmentTabCpSpaceCatShowDressListBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout root;

    public FragmentTabCpSpaceCatShowDressListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list, @NonNull TextView emptyText) {
        this.root = root;
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentTabCpSpaceCatShowDressListBinding bind(@NonNull View view) {
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.list;
        // The id variable is reassigned before each lookup, so on failure it still holds the id of
        // the view that was not found.
        RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.emptyText;
            TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (emptyText != null) {
                // The cast requires the given view itself to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new FragmentTabCpSpaceCatShowDressListBinding((ConstraintLayout) view, list, emptyText);
            }
        }
        // Reached only when a lookup returned null: if list is found but emptyText is not, id
        // holds emptyText's id and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTabCpSpaceCatShowDressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view yet.
        View root = inflater.inflate(DranolorApiResourceIds.fragment_tab_cp_space_cat_show_dress_list, parent, false);
        if (attach) {
            // When attach is true, parent must be non-null despite the annotation, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

/*
 * Binds a layout whose root is a ConstraintLayout with one FrameLayout child, exposed as
 * container. inflate builds the tree, adds it to the parent only when asked, and calls bind. bind
 * returns a binding only if the container lookup succeeds and otherwise throws, naming the missing
 * resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class FragmentTabCpSpaceWebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout root;

    public FragmentTabCpSpaceWebBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static FragmentTabCpSpaceWebBinding bind(@NonNull View view) {
        // With a single lookup, id on failure is always the container's id.
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.container;
        FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (container != null) {
            // The view passed in must itself be a ConstraintLayout, or the cast throws.
            return new FragmentTabCpSpaceWebBinding((ConstraintLayout) view, container);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTabCpSpaceWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflated unattached so that attaching below happens at most once.
        View root = inflater.inflate(DranolorApiResourceIds.fragment_tab_cp_space_web, parent, false);
        // A null parent with attach true throws here.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

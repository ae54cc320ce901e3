/*
 * Holds typed references to the views of the family member list management layout, so callers
 * reach each view through a field instead of looking it up. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind then finds the eight required child views by id
 * in a fixed order. It builds the binding only when every lookup succeeds, so a binding from bind
 * has all nine fields set to views found in that tree; otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentFamilyMemberListManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipText;

    /**
     * Stores the given views as they are, without checking them; bind is the path that confirms
     * each view exists before calling this.
     */
    public FragmentFamilyMemberListManageBinding(@NonNull LinearLayout rootLayout,
                                                 @NonNull EditText searchEdit,
                                                 @NonNull ImageView searchIcon,
                                                 @NonNull ImageView clearIcon,
                                                 @NonNull LinearLayout contentLayout,
                                                 @NonNull StateLinearLayout stateLayout,
                                                 @NonNull RecyclerView recyclerView,
                                                 @NonNull UiKitTitleBar titleBar,
                                                 @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, cast to LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyMemberListManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root layout parameters suited to parent,
        // and bind receives the layout's own root rather than parent, which is what inflate would
        // return if attach were true.
        final View root = inflater.inflate(DranolorApiResourceIds.fragmentFamilyMemberListManage, parent, false);
        // parent is dereferenced here, so a non-null parent is required whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyMemberListManageBinding bind(@NonNull View root) {
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below, with id
        // still holding the id just tried, so the message names the first missing view in lookup
        // order.
        missingId:
        {
            id = DranoLorApiConstants.searchEditId;
            final EditText searchEdit = ViewBindings.findChildViewById(root, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.searchIconId;
            // Example: if searchEdit is found but nothing matches searchIconId, id stays
            // searchIconId, the exception reports that name, and the six later lookups never run.
            final ImageView searchIcon = ViewBindings.findChildViewById(root, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.clearIconId;
            final ImageView clearIcon = ViewBindings.findChildViewById(root, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.contentLayoutId;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateLayoutId;
            final StateLinearLayout stateLayout = ViewBindings.findChildViewById(root, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.recyclerViewId;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.titleBarId;
            final UiKitTitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.tipTextId;
            final TextView tipText = ViewBindings.findChildViewById(root, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast expects the layout root to be
            // a LinearLayout and throws ClassCastException otherwise.
            return new FragmentFamilyMemberListManageBinding((LinearLayout) root, searchEdit, searchIcon,
                    clearIcon, contentLayout, stateLayout, recyclerView, titleBar, tipText);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        final String missingId = root.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code handling a failed bind
        // must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the family search layout: inflate builds the views from the layout resource and passes the
 * root to bind. bind resolves seven required children under a ConstraintLayout root: an edit box,
 * two icons, a content layout, a state layout, a recycler view and a text view. The lookups run in
 * a fixed order, and the first one that returns null ends bind with an exception carrying that
 * view's resource name. Only when every child is found does bind construct the binding, whose
 * fields then refer to those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentFamilySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchEdit;

    /**
     * Stores the views without checks; the parameter order differs from the field declaration
     * order, so code that builds a binding directly must follow this parameter list.
     */
    public FragmentFamilySearchBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull EditText searchEdit,
                                       @NonNull ImageView searchIcon,
                                       @NonNull ImageView clearIcon,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull StateLinearLayout stateLayout,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent, and bind
        // still receives the layout's own root rather than parent.
        final View root = inflater.inflate(DranolorApiResourceIds.fragmentFamilySearch, parent, false);
        // parent is dereferenced here, so a non-null parent is needed whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilySearchBinding bind(@NonNull View root) {
        int id;
        // A failed lookup breaks out of this labelled block to the error path, with id left at the
        // id that just failed.
        missingId:
        {
            id = DranoLorApiConstants.familySearchEditId;
            final EditText searchEdit = ViewBindings.findChildViewById(root, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familySearchIconId;
            final ImageView searchIcon = ViewBindings.findChildViewById(root, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyClearIconId;
            final ImageView clearIcon = ViewBindings.findChildViewById(root, id);
            if (clearIcon == null) {
                break missingId;
            }

            // Every id in this method is a family-prefixed constant except this one; contentLayout
            // is found by the shared linearLayoutId, which the room list binding also uses for
            // emptyLayout.
            id = DranoLorApiConstants.linearLayoutId;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyStateLayoutId;
            final StateLinearLayout stateLayout = ViewBindings.findChildViewById(root, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familySearchRecyclerViewId;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyEmptyTextId;
            final TextView emptyText = ViewBindings.findChildViewById(root, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast requires the layout root to
            // be a ConstraintLayout.
            return new FragmentFamilySearchBinding((ConstraintLayout) root, searchEdit, searchIcon,
                    clearIcon, contentLayout, stateLayout, recyclerView, emptyText);
        }
        // For example, if the edit box and search icon are found but nothing matches
        // familyClearIconId, id is familyClearIconId here and the four later lookups never run.
        final String missingId = root.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not a resource or state exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

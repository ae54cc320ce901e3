/*
 * Binds the family shop layout: inflate builds the view tree from its layout resource and passes
 * the root to bind. bind resolves four required children under a ConstraintLayout root: a state
 * layout, a content layout, a recycler view and a tip text view. Each lookup uses a shop-prefixed
 * id constant, and the first one that finds nothing ends bind with an exception naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFamilyShopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final TextView tipText;

    /**
     * Parameters run root, state layout, content layout, recycler view, tip text, matching the
     * order in which bind looks the views up rather than the field order.
     */
    public FragmentFamilyShopBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull StateLinearLayout stateLayout,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.stateLayout = stateLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent, and bind
        // still receives the layout's own root rather than parent.
        final View root = inflater.inflate(DranolorApiResourceIds.fragmentFamilyShop, parent, false);
        // parent is dereferenced here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyShopBinding bind(@NonNull View root) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the error path can name it.
        missingId:
        {
            id = DranoLorApiConstants.shopStateLayoutId;
            final StateLinearLayout stateLayout = ViewBindings.findChildViewById(root, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.shopContentLayoutId;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.shopRecyclerViewId;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.shopTipTextId;
            final TextView tipText = ViewBindings.findChildViewById(root, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentFamilyShopBinding((ConstraintLayout) root, stateLayout, contentLayout,
                    recyclerView, tipText);
        }
        // If the state and content layouts are found but nothing matches shopRecyclerViewId, id is
        // shopRecyclerViewId here and tipText is never looked up.
        final String missingId = root.getResources().getResourceName(id);
        // The message adds the resource name to a fixed prefix, and a failed bind surfaces as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

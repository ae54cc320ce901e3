/*
 * Binds an item layout that supplies two ViewStubs and has no root view of its own. inflate adds
 * the layout's views directly into a caller's parent and then binds that parent, so rootView and
 * getRoot are the parent itself. bind checks firstStub, then secondStub, and throws naming the
 * first one missing.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewMiningGameItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ViewStub firstStub;
    @NonNull
    public final ViewStub secondStub;

    public ViewMiningGameItemBinding(
            @NonNull View rootView,
            @NonNull ViewStub firstStub,
            @NonNull ViewStub secondStub) {
        this.rootView = rootView;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameItemBinding bind(@NonNull View view) {
        int id = R.id.firstStub;
        ViewStub firstStub = ViewBindings.findChildViewById(view, id);
        if (firstStub != null) {
            id = R.id.secondStub;
            ViewStub secondStub = ViewBindings.findChildViewById(view, id);
            if (secondStub != null) {
                // The view is stored without a cast, since the root here can be any View.
                return new ViewMiningGameItemBinding(view, firstStub, secondStub);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is inflated straight into the parent, which then serves as the binding's root.
    @NonNull
    public static ViewMiningGameItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // @NonNull is not enforced at runtime, so this check throws with the parameter name before
        // inflate could run with a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the inflated views to parent because parent is
            // non-null here.
            inflater.inflate(R.layout.view_mining_game_item, parent);
            return bind(parent);
        }
    }
}

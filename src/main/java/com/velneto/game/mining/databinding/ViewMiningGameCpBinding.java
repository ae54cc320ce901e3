/*
 * Binds a layout that holds two ViewStub placeholders, first_stub and second_stub. inflate adds
 * the layout's views into parent and binds parent as the root. bind finds both stubs and throws
 * naming the first missing id.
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


public final class ViewMiningGameCpBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    public ViewMiningGameCpBinding(@NonNull View rootView, @NonNull ViewStub firstStub,
            @NonNull ViewStub secondStub) {
        this.rootView = rootView;
        // These fields hold the stubs themselves, not the views the stubs inflate into.
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameCpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message parent when called without one, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_mining_game_cp, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMiningGameCpBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            // A ViewStub removes itself from the hierarchy once inflated, so bind must run while
            // both stubs are still in place, or the lookup fails.
            id = R.id.first_stub;
            ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
            if (firstStub == null) {
                break missingId;
            }

            id = R.id.second_stub;
            ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
            if (secondStub == null) {
                break missingId;
            }

            return new ViewMiningGameCpBinding(rootView, firstStub, secondStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a small layout with two text views, exposed as leftText and withdraw. inflate adds the
 * layout's views into parent and binds parent as the root. bind finds left_text, then right_text,
 * and throws naming the first missing id.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewMiningGameIncludeTopRightBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView withdraw;

    public ViewMiningGameIncludeTopRightBinding(@NonNull View rootView,
            @NonNull TextView leftText, @NonNull TextView withdraw) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.withdraw = withdraw;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameIncludeTopRightBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent attaches the views, so the parent, not a new child, is what
        // bind searches.
        inflater.inflate(R.layout.view_mining_game_include_top_right, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMiningGameIncludeTopRightBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            // The right_text view is stored in the withdraw field, so the field name and the id
            // differ.
            id = R.id.right_text;
            TextView withdraw = ViewBindings.findChildViewById(rootView, id);
            if (withdraw == null) {
                break missingId;
            }

            return new ViewMiningGameIncludeTopRightBinding(rootView, leftText, withdraw);
        }
        // If left_text is missing, right_text is never looked up and the message names left_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

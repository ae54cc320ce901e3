/*
 * Binds the dialog_top_cp_match layout to a holder with its ConstraintLayout root and its one
 * required child, a TopCpMatchRoomView. inflate creates the layout detached and passes its root to
 * bind. bind throws an exception naming cp_match_room_view if that child is absent.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.TopCpMatchRoomView;


public final class DialogTopCpMatchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopCpMatchRoomView matchRoomView;

    public DialogTopCpMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopCpMatchRoomView matchRoomView) {
        this.rootView = rootView;
        this.matchRoomView = matchRoomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopCpMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind receives the layout root. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_top_cp_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopCpMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view when it is missing.
        int id;
        // There is only one lookup, so the only way to leave this block without returning is a
        // missing cp_match_room_view, and id always names that view at the throw.
        missingId: {
            id = R.id.cp_match_room_view;
            TopCpMatchRoomView matchRoomView = ViewBindings.findChildViewById(rootView, id);
            if (matchRoomView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogTopCpMatchBinding((ConstraintLayout) rootView, matchRoomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

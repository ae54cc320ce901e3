/*
 * Binds the dialog_top_recom_hall layout to a holder with its ConstraintLayout root and its single
 * TopMatchHallRoomView child. inflate creates the layout detached and passes its root to bind.
 * bind returns the holder or throws an exception naming recom_hall_view when that child cannot be
 * found.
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

import com.cydanix.msg.msg_api.view.TopMatchHallRoomView;


public final class DialogTopRecomHallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopMatchHallRoomView recomHallView;

    public DialogTopRecomHallBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopMatchHallRoomView recomHallView) {
        this.rootView = rootView;
        this.recomHallView = recomHallView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopRecomHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the returned view is the layout root. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_top_recom_hall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopRecomHallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view when it is missing.
        int id;
        // Only recom_hall_view is looked up, so id at the throw always names that view.
        missingId: {
            id = R.id.recom_hall_view;
            TopMatchHallRoomView recomHallView = ViewBindings.findChildViewById(rootView, id);
            if (recomHallView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes the lookup but throws
            // ClassCastException at this cast.
            return new DialogTopRecomHallBinding((ConstraintLayout) rootView, recomHallView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

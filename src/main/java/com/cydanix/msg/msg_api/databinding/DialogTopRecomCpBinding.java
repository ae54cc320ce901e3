/*
 * Binds the dialog_top_recom_cp layout to a holder with its ConstraintLayout root and its single
 * TopRecomCpRoomView child. inflate creates the layout detached and hands its root to bind. bind
 * returns the holder or throws an exception naming recom_cp_view when that child is absent.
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

import com.cydanix.msg.msg_api.view.TopRecomCpRoomView;


public final class DialogTopRecomCpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopRecomCpRoomView recomCpView;

    public DialogTopRecomCpBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopRecomCpRoomView recomCpView) {
        this.rootView = rootView;
        this.recomCpView = recomCpView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopRecomCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind receives the layout root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_top_recom_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopRecomCpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view when it is missing.
        int id;
        // With a single lookup, a break here always means recom_cp_view is missing.
        missingId: {
            id = R.id.recom_cp_view;
            TopRecomCpRoomView recomCpView = ViewBindings.findChildViewById(rootView, id);
            if (recomCpView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes the lookup but throws
            // ClassCastException at this cast.
            return new DialogTopRecomCpBinding((ConstraintLayout) rootView, recomCpView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

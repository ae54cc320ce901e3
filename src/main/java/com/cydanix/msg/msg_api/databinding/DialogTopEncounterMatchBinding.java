/*
 * Binds the dialog_top_encounter_match layout to a holder with its ConstraintLayout root and its
 * single TopNotifyEncounterView child. inflate creates the layout detached and passes the root to
 * bind. bind returns the holder or throws an exception naming encounter_view when that child
 * cannot be found under the root.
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

import com.cydanix.msg.msg_api.view.TopNotifyEncounterView;


public final class DialogTopEncounterMatchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopNotifyEncounterView encounterView;

    public DialogTopEncounterMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopNotifyEncounterView encounterView) {
        this.rootView = rootView;
        this.encounterView = encounterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopEncounterMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the returned view is the layout root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_top_encounter_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopEncounterMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view when it is missing.
        int id;
        // Only encounter_view is looked up, so at the throw id always holds that id.
        missingId: {
            id = R.id.encounter_view;
            TopNotifyEncounterView encounterView = ViewBindings.findChildViewById(rootView, id);
            if (encounterView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes the lookup but throws
            // ClassCastException at this cast.
            return new DialogTopEncounterMatchBinding((ConstraintLayout) rootView, encounterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

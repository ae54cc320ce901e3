/*
 * Binds a dialog layout whose root also serves as familyLayout. bind casts the root to
 * ConstraintLayout before any lookup. It then requires contentTag, familyBtn2, familyBtn1,
 * familyContent and familyTitle in that order, and throws naming the first one missing. inflate
 * builds the tree and delegates to bind. The finished holder holds the root object twice, as
 * rootView and as familyLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class FamilyDialogCallbackBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView when the holder comes from bind.
     */
    @NonNull
    public final ConstraintLayout familyLayout;

    @NonNull
    public final EditText contentTag;

    /**
     * Typed StateConstraintLayout, so the view found for familyBtn2's id must be of that class, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final StateConstraintLayout familyBtn2;

    @NonNull
    public final TextView familyBtn1;

    @NonNull
    public final TextView familyContent;

    @NonNull
    public final TextView familyTitle;

    /**
     * Stores views already resolved by bind without checking them.
     */
    public FamilyDialogCallbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout familyLayout, @NonNull EditText contentTag,
            @NonNull StateConstraintLayout familyBtn2, @NonNull TextView familyBtn1,
            @NonNull TextView familyContent, @NonNull TextView familyTitle) {
        this.rootView = rootView;
        this.familyLayout = familyLayout;
        this.contentTag = contentTag;
        this.familyBtn2 = familyBtn2;
        this.familyBtn1 = familyBtn1;
        this.familyContent = familyContent;
        this.familyTitle = familyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyDialogCallbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is not attached here.
        View root = inflater.inflate(DranolorApiResourceIds.family_dialog_callback, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyDialogCallbackBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type fails with ClassCastException before any
        // child is looked up.
        ConstraintLayout familyLayout = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step overwrites id before its lookup. If contentTag is present but familyBtn2 and
        // familyBtn1 are both missing, the break comes at familyBtn2, and only that id is
        // reported.
        missingId: {
            id = DranoLorApiConstants.contentTag;
            EditText contentTag = ViewBindings.findChildViewById(rootView, id);
            if (contentTag == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyBtn2;
            StateConstraintLayout familyBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (familyBtn2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyBtn1;
            TextView familyBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (familyBtn1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyContent;
            TextView familyContent = ViewBindings.findChildViewById(rootView, id);
            if (familyContent == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyTitle;
            TextView familyTitle = ViewBindings.findChildViewById(rootView, id);
            if (familyTitle == null) {
                break missingId;
            }

            // familyLayout is passed for both the root parameter and the familyLayout parameter.
            return new FamilyDialogCallbackBinding(familyLayout, familyLayout, contentTag,
                    familyBtn2, familyBtn1, familyContent, familyTitle);
        }
        // getResourceName converts the failing id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to a ConstraintLayout root and two TextViews, so callers reach them
 * without repeated lookups. The static inflate builds the view tree from the
 * family_room_list_enter_view layout and hands the root to bind. bind resolves both text views by
 * id and throws if either is absent, so the constructor only stores what bind has already found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class FamilyRoomListEnterViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    public FamilyRoomListEnterViewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView firstText, @androidx.annotation.NonNull android.widget.TextView secondText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Looks up firstText and then secondText, reusing id so the failure message names the first
     * view not found. For example, if firstText resolves but secondText does not, id still holds
     * secondTextId when the exception is built. rootView must itself be a ConstraintLayout or the
     * cast in the return throws.
     */
    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FamilyRoomListEnterViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstTextId;
        android.widget.TextView firstText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondTextId;
            android.widget.TextView secondText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new com.cydanix.dranolor.dranolor_api.databinding.FamilyRoomListEnterViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstText, secondText);
            }
        }
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FamilyRoomListEnterViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so parent only supplies layout parameters. The attaching
        // happens below, and it needs a non-null parent whenever attachToParent is true.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds.family_room_list_enter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }
}

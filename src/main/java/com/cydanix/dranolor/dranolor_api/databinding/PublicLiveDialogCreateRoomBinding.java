/*
 * Binds the create-room dialog layout, a FrameLayout root with a create button, a name input, two
 * images and a title. bind resolves those five children by id in sequence and stops with an
 * exception at the first one that is absent. Otherwise it returns a binding around the root.
 * inflate builds the tree, attaches it if requested and calls bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogCreateRoomBinding implements ViewBinding {

    @NonNull
    public final StateButton createButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in lookup order rather than field order; bind passes them in the order its
     * lookups ran.
     */
    public PublicLiveDialogCreateRoomBinding(@NonNull FrameLayout rootLayout, @NonNull StateButton createButton, @NonNull EditText nameInput, @NonNull ImageView closeImage, @NonNull ImageView coverImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.createButton = createButton;
        this.nameInput = nameInput;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @NonNull
    public static PublicLiveDialogCreateRoomBinding bind(@NonNull View rootView) {
        // id follows the chain so the error names the first absent view. For example, with
        // createButton and nameInput found but no view at createRoomCloseImageId, the message
        // names that id.
        int id = DranoLorApiConstants.createButtonId;
        StateButton createButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (createButton != null) {
            id = DranoLorApiConstants.nameInputId;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput != null) {
                // The close image and title are found through createRoomCloseImageId and
                // createTitleTextId, so the layout must declare them under those ids.
                id = DranoLorApiConstants.createRoomCloseImageId;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeImage != null) {
                    id = DranoLorApiConstants.coverImageId;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (coverImage != null) {
                        id = DranoLorApiConstants.createTitleTextId;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is cast to FrameLayout; another root type throws
                            // ClassCastException after all lookups pass.
                            return new PublicLiveDialogCreateRoomBinding((FrameLayout) rootView, createButton, nameInput, closeImage, coverImage, titleText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveDialogCreateRoomLayout, parent, false);

        if (attachToParent) {
            // Needs a non-null parent; the inflate call above never attaches on its own, since
            // attachToRoot is always false.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Binds the junior CP PK win3 result dialog, whose root is a LinearLayout holding one image and a
 * RecyclerView. inflate builds the layout from
 * DranolorApiResourceIds.dialog_junior_cp_pk_result_win3, and bind looks up both children, failing
 * with a NullPointerException that names the first one not found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogJuniorCpPkResultWin3Binding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogJuniorCpPkResultWin3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogJuniorCpPkResultWin3Binding bind(@NonNull View rootView) {
        // pk_result_image is the same id the single-win result binding searches for, so both
        // layouts must supply an ImageView under it.
        int id = DranoLorApiConstants.pk_result_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = DranoLorApiConstants.pk_result_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // Unlike the other dialogs here, this root must be a LinearLayout; a different
                // root class fails this cast.
                LinearLayout rootLayout = (LinearLayout) rootView;
                return new DialogJuniorCpPkResultWin3Binding(rootLayout, imageView, recyclerView);
            }
        }
        // Example: if the image is found but the list is not, id holds pk_result_recycler_view and
        // that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogJuniorCpPkResultWin3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_junior_cp_pk_result_win3;
        View root = inflater.inflate(layoutId, parent, false);
        // With attachToParent true, parent must be non-null. The root is added before binding, so
        // a missing child throws after attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

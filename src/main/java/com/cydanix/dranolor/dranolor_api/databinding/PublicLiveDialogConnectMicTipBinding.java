/*
 * Binds the connect-mic tip dialog, a ConstraintLayout root with a confirm button, two images and
 * a tip text. bind resolves those four children by id one after another and builds the binding
 * only when all are present. Otherwise it throws with the missing view's resource name. inflate
 * creates the tree, attaches it if asked and then calls bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveDialogConnectMicTipBinding implements ViewBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tipText;

    /**
     * Field order differs from argument order, and bind passes views matching each parameter name.
     * Callers constructing it directly must keep that argument order.
     */
    public PublicLiveDialogConnectMicTipBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button confirmButton, @NonNull ImageView iconImage, @NonNull ImageView closeImage, @NonNull TextView tipText) {
        this.rootLayout = constraintLayout;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.tipText = tipText;
    }

    @NonNull
    public static PublicLiveDialogConnectMicTipBinding bind(@NonNull View rootView) {
        int id = DranoLorApiConstants.confirmButtonId;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            // Each lookup runs only after the previous one succeeded, so id names exactly one
            // missing view. For example, if confirmButton exists but nothing has tipIconImageId,
            // the message names tipIconImageId.
            id = DranoLorApiConstants.tipIconImageId;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = DranoLorApiConstants.tipCloseImageId;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeImage != null) {
                    id = DranoLorApiConstants.tipTextId;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tipText != null) {
                        // Root is cast, not searched for; a non-ConstraintLayout root throws
                        // ClassCastException.
                        return new PublicLiveDialogConnectMicTipBinding((ConstraintLayout) rootView, confirmButton, iconImage, closeImage, tipText);
                    }
                }
            }
        }
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogConnectMicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater apply the parent's layout params;
        // addView below requires parent to be non-null.
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveDialogConnectMicTipLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}

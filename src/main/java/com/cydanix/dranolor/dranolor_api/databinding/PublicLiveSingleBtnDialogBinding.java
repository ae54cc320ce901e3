/*
 * Binds the single-button dialog layout, whose root is a StateConstraintLayout holding an image, a
 * StateButton and two text views. inflate creates the tree, optionally attaches it to a parent and
 * calls bind. bind resolves the four children in order and throws with the resource name of the
 * first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveSingleBtnDialogBinding implements ViewBinding {

    @NonNull
    public final StateButton button;

    @NonNull
    public final ImageView image;

    /**
     * Both text fields are TextView; title and message are told apart only by the ids used in
     * bind.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final StateConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The first TextView argument becomes titleText and the second becomes messageText; swapping
     * them compiles but exchanges the two.
     */
    public PublicLiveSingleBtnDialogBinding(@NonNull StateConstraintLayout stateConstraintLayout, @NonNull ImageView imageView, @NonNull StateButton stateButton, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = stateConstraintLayout;
        this.image = imageView;
        this.button = stateButton;
        this.titleText = textView;
        this.messageText = textView2;
    }

    @NonNull
    public static PublicLiveSingleBtnDialogBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so on failure the exception reports that child, for
        // instance dialogMessageText when only the message text is absent.
        int i = DranoLorApiConstants.dialogImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.dialogButton;
            StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, i);
            if (stateButton != null) {
                i = DranoLorApiConstants.dialogTitleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = DranoLorApiConstants.dialogMessageText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root is cast to StateConstraintLayout only after all four lookups
                        // succeed; a root of another type throws ClassCastException here.
                        return new PublicLiveSingleBtnDialogBinding((StateConstraintLayout) view, imageView, stateButton, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveSingleBtnDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveSingleBtnDialog, viewGroup, false);
        // A true z with a null parent fails at addView, so attaching needs a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

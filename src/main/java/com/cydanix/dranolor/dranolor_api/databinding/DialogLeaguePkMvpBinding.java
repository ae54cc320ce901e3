/*
 * View binding for the league PK MVP dialog, which holds an avatar view, an image and four texts.
 * inflate builds the layout detached, adds it to the parent only when attachToParent is true, and
 * hands the root to bind. bind finds the six children one after another and stops at the first
 * null. It throws with the resource name of that id, and otherwise builds the binding with the
 * root cast to ConstraintLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class DialogLeaguePkMvpBinding implements ViewBinding {
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Plain field assignment; all null checks are done in bind.
     */
    public DialogLeaguePkMvpBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = rootView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogLeaguePkMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view because attach is false. When attachToParent is
        // true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(DranolorApiResourceIds.dialogLeaguePkMvpLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaguePkMvpBinding bind(@NonNull View rootView) {
        // Each step reassigns id before its lookup, so a failure reports the view that was
        // actually missing.
        int id = DranoLorApiConstants.pkAvatarId;
        UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = DranoLorApiConstants.pkImageId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // Only this first text id is MVP-specific; the avatar, image and remaining text
                // ids are the shared pk ones.
                id = DranoLorApiConstants.pkMvpFirstTextId;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = DranoLorApiConstants.pkSecondTextId;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = DranoLorApiConstants.pkThirdTextId;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            id = DranoLorApiConstants.pkFourthTextId;
                            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (fourthText != null) {
                                // The ConstraintLayout cast runs after all six lookups succeed, so
                                // a root of another type throws ClassCastException at this point.
                                return new DialogLeaguePkMvpBinding((ConstraintLayout) rootView, avatarView, imageView, firstText, secondText, thirdText, fourthText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. For example, if the third text is missing, id is
        // pkThirdTextId and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

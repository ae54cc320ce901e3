/*
 * View binding for the league PK first-kill dialog, which holds an avatar view, an image and four
 * texts. inflate creates the layout without attaching it, attaches it only on request, and passes
 * it to bind. bind resolves the six children in order, and each lookup is guarded by the one
 * before. It throws NullPointerException naming the id that first came back null. The root is cast
 * to ConstraintLayout only once all six views are found.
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

/**
 * Layout-wise this mirrors DialogLeaguePkMvpBinding: the ids match except the one used for
 * firstText.
 */
public final class DialogLeaguePkFirstKillBinding implements ViewBinding {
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
     * Stores the views without checks; bind guarantees they are non-null before calling this.
     */
    public DialogLeaguePkFirstKillBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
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
    public static DialogLeaguePkFirstKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so addView below does the attaching. A true attachToParent with a null
        // parent fails at that call.
        View root = inflater.inflate(DranolorApiResourceIds.dialogLeaguePkFirstKillLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaguePkFirstKillBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order: avatar, image, then the four texts. id is updated before
        // each one so the error can name it.
        int id = DranoLorApiConstants.pkAvatarId;
        UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = DranoLorApiConstants.pkImageId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The first text uses its own first-kill id, while the second through fourth texts
                // use the shared pk ids.
                id = DranoLorApiConstants.pkFirstKillFirstTextId;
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
                                // The root cast happens only here, so a non-ConstraintLayout root
                                // passes every child check and then fails with ClassCastException.
                                return new DialogLeaguePkFirstKillBinding((ConstraintLayout) rootView, avatarView, imageView, firstText, secondText, thirdText, fourthText);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, a missing image leaves id at
        // pkImageId, and the message shows that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

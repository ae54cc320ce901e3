/*
 * Binds a chat item layout whose root is a StateConstraintLayout holding an avatar view and a
 * content text. bind() is the only factory here: it receives an already inflated item view,
 * resolves both children by id and throws with the resource name of the first one absent. The
 * final fields keep those references for the life of the binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatLeftBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;

    @NonNull
    public final UiKitAvatarView avatar;

    @NonNull
    public final StateTextView contentText;

    /**
     * The argument order is root, avatar, contentText, matching what bind() passes.
     */
    public PublicLiveItemChatLeftBinding(@NonNull StateConstraintLayout rootView, @NonNull UiKitAvatarView avatar,
            @NonNull StateTextView contentText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * avatar is resolved before contentText, so a layout lacking both reports avatar first. The
     * root must be a StateConstraintLayout, or the cast at the return throws ClassCastException.
     */
    @NonNull
    public static PublicLiveItemChatLeftBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        missingId: {
            id = DranoLorApiConstants.avatarId;
            UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.contentTextId;
            StateTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new PublicLiveItemChatLeftBinding((StateConstraintLayout) rootView, avatar, contentText);
        }
        // Reached only by a break. For example, if avatar resolves but contentText does not, id is
        // contentTextId and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

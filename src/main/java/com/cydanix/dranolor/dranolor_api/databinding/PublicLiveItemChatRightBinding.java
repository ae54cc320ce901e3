/*
 * Binds a chat item built on a StateConstraintLayout root that holds an avatar and a
 * StateTextView. bind looks up the avatar first and the text second, using ids from
 * DranoLorApiConstants. It returns a binding only when both exist, and getRoot then hands back the
 * root that was cast during binding.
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

public final class PublicLiveItemChatRightBinding implements ViewBinding {
    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final StateConstraintLayout rootLayout;

    public PublicLiveItemChatRightBinding(@NonNull StateConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull StateTextView stateTextView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.stateTextView = stateTextView;
    }

    @NonNull
    public static PublicLiveItemChatRightBinding bind(@NonNull View view) {
        // The id is reassigned before each lookup so that the thrown message reports the first
        // child that could not be found. For example, it names stateTextViewId when only the
        // avatar is present.
        int i = DranoLorApiConstants.avatarViewId;
        UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = DranoLorApiConstants.stateTextViewId;
            StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
            if (stateTextView != null) {
                // Both children are known to be non-null here, which is what backs the @NonNull
                // fields. The root cast can still fail with ClassCastException if the layout's
                // root is another type.
                return new PublicLiveItemChatRightBinding((StateConstraintLayout) view, avatarView, stateTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootLayout;
    }
}

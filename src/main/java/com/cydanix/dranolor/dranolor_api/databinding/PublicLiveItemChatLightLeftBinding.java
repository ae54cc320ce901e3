/*
 * Gives typed access to a chat item whose root is a StateConstraintLayout holding a frame
 * container, an avatar and a text view. Callers pass an already inflated root to bind. bind finds
 * the three children by ids from DranoLorApiConstants and either returns a binding or throws.
 * After that, the fields and getRoot reach the views with no further lookups.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemChatLightLeftBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final StateConstraintLayout rootLayout;

    public PublicLiveItemChatLightLeftBinding(@NonNull StateConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull UiKitAvatarView avatarView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveItemChatLightLeftBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // child that is missing. For example, if the frame is found but the avatar is not, i is
        // avatarViewId.
        int i = DranoLorApiConstants.frameLayoutId;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = DranoLorApiConstants.avatarViewId;
            UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i);
            if (avatarView != null) {
                i = DranoLorApiConstants.chatTextViewId;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails here with ClassCastException rather than with the
                    // missing-view error.
                    return new PublicLiveItemChatLightLeftBinding((StateConstraintLayout) view, frameLayout, avatarView, textView);
                }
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

/*
 * Gives typed access to a chat item with a StateConstraintLayout root and three children: a frame,
 * an avatar and a text view. bind resolves them in that order through DranoLorApiConstants ids. It
 * builds the binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the resource that could not be found.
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

public final class PublicLiveItemChatLightRightBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final StateConstraintLayout rootLayout;

    public PublicLiveItemChatLightRightBinding(@NonNull StateConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull UiKitAvatarView avatarView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveItemChatLightRightBinding bind(@NonNull View view) {
        // Each lookup reuses i, so the error message reports the exact id that failed. If the text
        // view alone is missing, i has become chatTextViewId by the time the throw runs.
        int i = DranoLorApiConstants.frameLayoutId;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = DranoLorApiConstants.avatarViewId;
            UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i);
            if (avatarView != null) {
                i = DranoLorApiConstants.chatTextViewId;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // Casting the root last means a root that is not a StateConstraintLayout is
                    // detected only after the children check out, and then as a
                    // ClassCastException.
                    return new PublicLiveItemChatLightRightBinding((StateConstraintLayout) view, frameLayout, avatarView, textView);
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

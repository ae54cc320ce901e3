/*
 * Binds the right-side invite row with the same three lookups and ids as the left-side invite
 * binding. bind returns a binding only when the avatar, icon and text view all exist under the
 * root, and otherwise throws, naming the first missing id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderShituInviteRightBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final UiKitAvatarView avatar;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView messageText;
    
    public MsgItemHolderShituInviteRightBinding(@NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar, @NonNull ImageView iconImage, @NonNull TextView messageText) {
        this.root = root;
        this.avatar = avatar;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static MsgItemHolderShituInviteRightBinding bind(@NonNull View view) {
        int id;
        
        // If the avatar at resId2131296922 is missing, neither later lookup runs and the message
        // names that id.
        id = ResourceIds.resId2131296922;
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.resIdInviteIcon;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = ResourceIds.resId2131300018;
                TextView messageText = ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    // Throws ClassCastException here if the root is not a ConstraintLayout.
                    return new MsgItemHolderShituInviteRightBinding((ConstraintLayout) view, avatar, iconImage, messageText);
                }
            }
        }
        // Converts the id to its resource name for the message, or throws
        // Resources.NotFoundException if it cannot be resolved.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

/*
 * Binds the left-side invite row. bind finds an avatar, an icon and a text view under the given
 * root and builds the binding from them, or throws, naming the first one it cannot find. Its
 * fields and ids match MsgItemHolderShituInviteRightBinding.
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

public final class MsgItemHolderShituInviteLeftBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final UiKitAvatarView avatar;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView messageText;
    
    public MsgItemHolderShituInviteLeftBinding(@NonNull ConstraintLayout root,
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
    public static MsgItemHolderShituInviteLeftBinding bind(@NonNull View view) {
        // Keeps the id being tried so the exception names the missing child. For example, if only
        // the avatar exists, id is left at R.id.resIdInviteIcon.
        int id;
        
        id = ResourceIds.resId2131296922;
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            // This one id comes from R.id rather than ResourceIds.
            id = R.id.resIdInviteIcon;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = ResourceIds.resId2131300018;
                TextView messageText = ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new MsgItemHolderShituInviteLeftBinding((ConstraintLayout) view, avatar, iconImage, messageText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

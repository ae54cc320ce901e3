/*
 * Binds the right-side ring message row with the same ten ids, in the same order, as
 * MsgItemHolderSendRingLeftBinding, so each layout must keep all of them for bind to succeed. bind
 * walks the children one nested null check at a time. When every child is present it builds the
 * binding from the root cast to ConstraintLayout, and otherwise it throws, naming the first id it
 * could not find. The binding keeps only the references it was built with.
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

public final class MsgItemHolderSendRingRightBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * resId2131296922 is the avatar id in every binding here, so a change to it reaches every one
     * of these rows.
     */
    @NonNull
    public final UiKitAvatarView avatar;
    
    @NonNull
    public final ImageView iconLeft;
    
    @NonNull
    public final ImageView iconRight;
    
    @NonNull
    public final ImageView ringIcon;
    
    /**
     * The gift binding also binds resId2131299308 as bubbleLayout, with the same ConstraintLayout
     * type.
     */
    @NonNull
    public final ConstraintLayout bubbleLayout;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView statusText;
    
    public MsgItemHolderSendRingRightBinding(@NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull ImageView ringIcon, @NonNull ConstraintLayout bubbleLayout, @NonNull TextView titleText,
            @NonNull TextView nameText, @NonNull TextView descText, @NonNull TextView timeText,
            @NonNull TextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.ringIcon = ringIcon;
        this.bubbleLayout = bubbleLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.descText = descText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static MsgItemHolderSendRingRightBinding bind(@NonNull View view) {
        // Left at the last id attempted, so a failed check carries the missing child's id down to
        // the exception.
        int id;
        
        // For example, if every view up to bubbleLayout exists but resId2131300018 is absent, the
        // four lookups after it never run and the exception names resId2131300018.
        id = ResourceIds.resId2131296922;
        // Because findChildViewById is generic, a child of another class fails here with
        // ClassCastException, not with a null.
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ResourceIds.resId2131298669;
            ImageView iconLeft = ViewBindings.findChildViewById(view, id);
            if (iconLeft != null) {
                id = ResourceIds.resId2131298782;
                ImageView iconRight = ViewBindings.findChildViewById(view, id);
                if (iconRight != null) {
                    id = ResourceIds.resId2131298823;
                    ImageView ringIcon = ViewBindings.findChildViewById(view, id);
                    if (ringIcon != null) {
                        id = ResourceIds.resId2131299308;
                        ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(view, id);
                        if (bubbleLayout != null) {
                            id = ResourceIds.resId2131300018;
                            TextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = ResourceIds.resId2131302378;
                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                if (nameText != null) {
                                    id = ResourceIds.resId2131302379;
                                    TextView descText = ViewBindings.findChildViewById(view, id);
                                    if (descText != null) {
                                        id = ResourceIds.resId2131302380;
                                        TextView timeText = ViewBindings.findChildViewById(view, id);
                                        if (timeText != null) {
                                            id = ResourceIds.resId2131302381;
                                            TextView statusText = ViewBindings.findChildViewById(view, id);
                                            if (statusText != null) {
                                                // Reached only with all ten children found. The cast
                                                // to ConstraintLayout throws if the root is some
                                                // other view type.
                                                return new MsgItemHolderSendRingRightBinding((ConstraintLayout) view, avatar, iconLeft, iconRight, ringIcon, bubbleLayout, titleText, nameText, descText, timeText, statusText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName builds the readable id for the message and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = view.getResources().getResourceName(id);
        // Uses an exception rather than a null return, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

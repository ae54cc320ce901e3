/*
 * Binds the left-side ring message row. bind takes the inflated root, finds ten children by id
 * through nested null checks, and passes them with the root, cast to ConstraintLayout, to the
 * constructor. A missing child stops the search and raises a NullPointerException naming its id.
 * Otherwise the binding just holds the references, and getRoot returns the root it was given.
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

public final class MsgItemHolderSendRingLeftBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final UiKitAvatarView avatar;
    
    /**
     * Uses resId2131298669, the id the gift binding stores as giftBadge. iconRight and ringIcon
     * likewise reuse the gift binding's heartIcon and frameIcon ids.
     */
    @NonNull
    public final ImageView iconLeft;
    
    @NonNull
    public final ImageView iconRight;
    
    @NonNull
    public final ImageView ringIcon;
    
    @NonNull
    public final ConstraintLayout bubbleLayout;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Bound to resId2131302378, which the gift binding calls countText. descText, timeText and
     * statusText take the gift binding's subText, extraText and statusText ids.
     */
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView statusText;
    
    public MsgItemHolderSendRingLeftBinding(@NonNull ConstraintLayout root,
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
    public static MsgItemHolderSendRingLeftBinding bind(@NonNull View view) {
        // Tracks the id currently being looked up, so that after a failed check it still names the
        // missing child for the exception message.
        int id;
        
        // If avatar is found but the view at resId2131298669 is not, id stays at that value, the
        // remaining eight lookups are skipped, and the message below names it.
        id = ResourceIds.resId2131296922;
        // A child whose class does not match the declared type fails here with ClassCastException,
        // because findChildViewById is generic.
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
                                                // Runs only once all ten children exist. A root that
                                                // is not a ConstraintLayout fails here with
                                                // ClassCastException.
                                                return new MsgItemHolderSendRingLeftBinding((ConstraintLayout) view, avatar, iconLeft, iconRight, ringIcon, bubbleLayout, titleText, nameText, descText, timeText, statusText);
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
        // Resolves the int id to its resource name for the message. An id that cannot be resolved
        // raises Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

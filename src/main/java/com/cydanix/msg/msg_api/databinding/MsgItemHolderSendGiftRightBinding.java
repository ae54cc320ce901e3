/*
 * Wraps an inflated right-side gift message row and holds typed references to its root
 * ConstraintLayout and sixteen child views, so the code that fills the row can reach them without
 * repeated lookups. The static bind method is the entry point. It takes the already inflated root,
 * looks up each child by id in a fixed order, and calls the constructor only after all of them are
 * found. If any child is absent, bind stops at that one and throws, naming the id that failed.
 * Instances hold no other state.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderSendGiftRightBinding implements ViewBinding {
    
    /**
     * The view passed to bind, cast to ConstraintLayout. It is the parent searched for every other
     * field and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Looked up with resId2131296922, the same id the ring, invite and text bindings use for their
     * avatar, so changing that id in one layout affects all of them.
     */
    @NonNull
    public final UiKitAvatarView avatar;
    
    @NonNull
    public final ImageView giftIcon;
    
    /**
     * Bound to resId2131298669, which the ring bindings store as iconLeft. Field names differ
     * between classes for the same id, so match views by id, not by name.
     */
    @NonNull
    public final ImageView giftBadge;
    
    @NonNull
    public final ImageView heartIcon;
    
    @NonNull
    public final ImageView frameIcon;
    
    @NonNull
    public final FrameLayout giftFrame;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final ConstraintLayout bubbleLayout;
    
    /**
     * resId2131300018 is also messageText in the invite bindings and contentText in
     * MsgItemHolderTextLeftBinding.
     */
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView priceText;
    
    @NonNull
    public final TextView countText;
    
    @NonNull
    public final TextView subText;
    
    @NonNull
    public final TextView extraText;
    
    @NonNull
    public final TextView statusText;
    
    public MsgItemHolderSendGiftRightBinding(@NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar, @NonNull ImageView giftIcon, @NonNull ImageView giftBadge, 
            @NonNull ImageView heartIcon, @NonNull ImageView frameIcon, @NonNull FrameLayout giftFrame,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bubbleLayout, @NonNull TextView titleText,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView priceText,
            @NonNull TextView countText, @NonNull TextView subText, @NonNull TextView extraText,
            @NonNull TextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.giftIcon = giftIcon;
        this.giftBadge = giftBadge;
        this.heartIcon = heartIcon;
        this.frameIcon = frameIcon;
        this.giftFrame = giftFrame;
        this.contentLayout = contentLayout;
        this.bubbleLayout = bubbleLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.subText = subText;
        this.extraText = extraText;
        this.statusText = statusText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static MsgItemHolderSendGiftRightBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. When a null check fails, control falls through
        // with id still set to that lookup, which is how the exception below names the missing
        // view.
        int id;
        
        // Each lookup sits inside the previous null check, so the first missing child ends the
        // search. For example, if avatar and giftIcon are found but giftBadge is not, id is left
        // at resId2131298669 and the thirteen later lookups never run.
        id = ResourceIds.resId2131296922;
        // findChildViewById has a generic return type, so a child of the wrong class fails with
        // ClassCastException at this assignment rather than yielding null.
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ResourceIds.resId2131298432;
            ImageView giftIcon = ViewBindings.findChildViewById(view, id);
            if (giftIcon != null) {
                id = ResourceIds.resId2131298669;
                ImageView giftBadge = ViewBindings.findChildViewById(view, id);
                if (giftBadge != null) {
                    id = ResourceIds.resId2131298782;
                    ImageView heartIcon = ViewBindings.findChildViewById(view, id);
                    if (heartIcon != null) {
                        id = ResourceIds.resId2131298823;
                        ImageView frameIcon = ViewBindings.findChildViewById(view, id);
                        if (frameIcon != null) {
                            id = ResourceIds.resId2131299170;
                            FrameLayout giftFrame = ViewBindings.findChildViewById(view, id);
                            if (giftFrame != null) {
                                id = ResourceIds.resId2131299175;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = ResourceIds.resId2131299308;
                                    ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(view, id);
                                    if (bubbleLayout != null) {
                                        id = ResourceIds.resId2131300018;
                                        TextView titleText = ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = ResourceIds.resId2131301772;
                                            TextView nameText = ViewBindings.findChildViewById(view, id);
                                            if (nameText != null) {
                                                id = ResourceIds.resId2131301777;
                                                TextView timeText = ViewBindings.findChildViewById(view, id);
                                                if (timeText != null) {
                                                    id = ResourceIds.resId2131301782;
                                                    TextView priceText = ViewBindings.findChildViewById(view, id);
                                                    if (priceText != null) {
                                                        id = ResourceIds.resId2131302378;
                                                        TextView countText = ViewBindings.findChildViewById(view, id);
                                                        if (countText != null) {
                                                            id = ResourceIds.resId2131302379;
                                                            TextView subText = ViewBindings.findChildViewById(view, id);
                                                            if (subText != null) {
                                                                id = ResourceIds.resId2131302380;
                                                                TextView extraText = ViewBindings.findChildViewById(view, id);
                                                                if (extraText != null) {
                                                                    id = ResourceIds.resId2131302381;
                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The cast throws ClassCastException if the root
                                                                        // passed in is not a ConstraintLayout.
                                                                        return new MsgItemHolderSendGiftRightBinding((ConstraintLayout) view, avatar, giftIcon, giftBadge, heartIcon, frameIcon, giftFrame, contentLayout, bubbleLayout, titleText, nameText, timeText, priceText, countText, subText, extraText, statusText);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message. It
        // throws Resources.NotFoundException instead if the id cannot be resolved.
        String missingId = view.getResources().getResourceName(id);
        // Signals a missing view with an exception rather than a null return, so a caller of bind
        // gets either a complete binding or a throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

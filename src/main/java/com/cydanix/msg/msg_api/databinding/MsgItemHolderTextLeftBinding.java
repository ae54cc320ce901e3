/*
 * Binds the left-side text message row. bind finds six children under the inflated root, namely an
 * avatar, two image views, a UiKitEmojiconGifTextView and two TextViews, and builds the binding
 * once all of them exist. The first missing child stops the search and is named in a
 * NullPointerException. The binding keeps no state beyond the stored references.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;

import app.msg.cpspace.ResourceIds;

public final class MsgItemHolderTextLeftBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final UiKitAvatarView avatar;
    
    @NonNull
    public final ImageView iconLeft;
    
    @NonNull
    public final ImageView iconRight;
    
    /**
     * Read with the UiKitEmojiconGifTextView type, so a layout that puts a different view class
     * under resId2131300017 fails in bind with ClassCastException.
     */
    @NonNull
    public final UiKitEmojiconGifTextView emojiText;
    
    @NonNull
    public final TextView contentText;
    
    /**
     * Uses resId2131301870, not the resId2131301777 the gift binding uses for its timeText, so the
     * time views of these two rows have separate ids.
     */
    @NonNull
    public final TextView timeText;
    
    /**
     * Assigns the six views and the root as given. Nothing here checks for null, so bind is what
     * ensures that every field is set.
     */
    public MsgItemHolderTextLeftBinding(@NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull UiKitEmojiconGifTextView emojiText, @NonNull TextView contentText, @NonNull TextView timeText) {
        this.root = root;
        this.avatar = avatar;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.emojiText = emojiText;
        this.contentText = contentText;
        this.timeText = timeText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static MsgItemHolderTextLeftBinding bind(@NonNull View view) {
        // Stays at the last attempted id, so after a failed check the exception names the child
        // that was not found.
        int id;
        
        // If iconLeft at resId2131298767 is missing, the four later lookups are skipped and the
        // exception names resId2131298767.
        id = ResourceIds.resId2131296922;
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ResourceIds.resId2131298767;
            ImageView iconLeft = ViewBindings.findChildViewById(view, id);
            if (iconLeft != null) {
                id = ResourceIds.resId2131298823;
                ImageView iconRight = ViewBindings.findChildViewById(view, id);
                if (iconRight != null) {
                    id = ResourceIds.resId2131300017;
                    UiKitEmojiconGifTextView emojiText = ViewBindings.findChildViewById(view, id);
                    if (emojiText != null) {
                        id = ResourceIds.resId2131300018;
                        TextView contentText = ViewBindings.findChildViewById(view, id);
                        if (contentText != null) {
                            id = ResourceIds.resId2131301870;
                            TextView timeText = ViewBindings.findChildViewById(view, id);
                            if (timeText != null) {
                                // Reached only when all six children were found. The cast throws
                                // ClassCastException for a root that is not a ConstraintLayout.
                                return new MsgItemHolderTextLeftBinding((ConstraintLayout) view, avatar, iconLeft, iconRight, emojiText, contentText, timeText);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its resource name, or throws Resources.NotFoundException if the
        // id cannot be resolved.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}

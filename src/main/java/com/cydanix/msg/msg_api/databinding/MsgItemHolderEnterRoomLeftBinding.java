/*
 * Binds a layout with six required children: the avatar, an icon, a LinearLayout content area, the
 * title, a subtitle and a time text. bind finds each one under the given view in that order,
 * stopping at the first that is absent to throw an exception naming it. When all are present, it
 * casts the input view to ConstraintLayout and builds the binding from it. getRoot returns that
 * same view.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


/**
 * Here contentLayout is a LinearLayout rather than the RelativeLayout used by the step and echo
 * bindings. The layout must use that class under enter_room_content_layout, or bind fails with a
 * cast error.
 */
public final class MsgItemHolderEnterRoomLeftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    /**
     * Stores the six looked-up children and the root exactly as passed. Any validation happened
     * earlier in bind.
     */
    public MsgItemHolderEnterRoomLeftBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Never returns null. A missing child ends in a thrown exception, and a root of the wrong
     * class ends in ClassCastException.
     */
    @NonNull
    public static MsgItemHolderEnterRoomLeftBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        ImageView iconImage;
        LinearLayout contentLayout;
        TextView titleText;
        TextView subtitleText;
        TextView timeText;
        // Each clause assigns id and then searches, so on failure id identifies the missing child.
        // For example, a missing enter_room_subtitle_text leaves id there and skips the time
        // lookup.
        if (avatarView != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.enter_room_icon_image)) != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.enter_room_content_layout)) != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.enter_room_subtitle_text)) != null
                && (timeText = ViewBindings.findChildViewById(view, id = R.id.enter_room_time_text)) != null) {
            return new MsgItemHolderEnterRoomLeftBinding(
                    (ConstraintLayout) view, avatarView, iconImage,
                    contentLayout, titleText, subtitleText, timeText);
        }
        // This is reached only after a null lookup. It resolves the stored id into a readable name
        // for the message.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

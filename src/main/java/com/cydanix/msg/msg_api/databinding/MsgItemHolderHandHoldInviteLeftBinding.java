/*
 * Binds a layout with five required children: the avatar, a FrameLayout content area, an icon, the
 * title and a subtitle. bind searches the given view for each in that order. It throws at the
 * first missing one, naming its resource, or else builds the binding with the input view cast to
 * ConstraintLayout as root. The constructor stores the references, and getRoot returns the root.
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


/**
 * There is no time view here. The content area must be a FrameLayout under
 * hand_hold_content_layout.
 */
public final class MsgItemHolderHandHoldInviteLeftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Copies the root and five children into final fields without checking them.
     */
    public MsgItemHolderHandHoldInviteLeftBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull FrameLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Never returns null. It either returns a complete binding or throws on a missing view or a
     * root that is not a ConstraintLayout.
     */
    @NonNull
    public static MsgItemHolderHandHoldInviteLeftBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        FrameLayout contentLayout;
        ImageView iconImage;
        TextView titleText;
        TextView subtitleText;
        // Each clause sets id and then looks it up, stopping at the first null. For example, a
        // missing hand_hold_icon_image leaves id there, and the title and subtitle lookups are
        // skipped.
        if (avatarView != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.hand_hold_content_layout)) != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.hand_hold_icon_image)) != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.hand_hold_subtitle_text)) != null) {
            return new MsgItemHolderHandHoldInviteLeftBinding(
                    (ConstraintLayout) view, avatarView, contentLayout, iconImage,
                    titleText, subtitleText);
        }
        // This runs only after a failed lookup, turning the last tried id into its resource name
        // for the message.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

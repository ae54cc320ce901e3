/*
 * Binds a layout whose seven required children are the avatar, icon, title, content, subtitle,
 * time and a divider. bind searches the given view for each id in turn. It stops and throws at the
 * first one it cannot find; otherwise it constructs the binding with the input view cast to
 * ConstraintLayout as its root. The constructor only stores references, and getRoot returns the
 * stored root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


/**
 * The lookup order in bind differs from the field order here. The icon is checked right after the
 * avatar, and the divider is checked last.
 */
public final class MsgItemHolderEchoLeftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    /**
     * Declared as plain View, so any view class carrying echo_divider_view satisfies it. The other
     * children must match their narrower types.
     */
    @NonNull
    public final View dividerView;

    /**
     * Takes the arguments in the order bind passes them. Swapping two parameters of the same type,
     * such as the three TextViews, would compile but would wire the wrong views.
     */
    public MsgItemHolderEchoLeftBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns a fully populated binding or throws. It never yields null and never yields a binding
     * with an unset field.
     */
    @NonNull
    public static MsgItemHolderEchoLeftBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        ImageView iconImage;
        TextView titleText;
        RelativeLayout contentLayout;
        TextView subtitleText;
        TextView timeText;
        View dividerView;
        // Short-circuit evaluation makes the search stop at the first gap. For example, with
        // echo_content_layout missing, id ends as R.id.echo_content_layout, and the subtitle, time
        // and divider lookups are skipped.
        if (avatarView != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.echo_icon_image)) != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.echo_content_layout)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.echo_subtitle_text)) != null
                && (timeText = ViewBindings.findChildViewById(view, id = R.id.echo_time_text)) != null
                && (dividerView = ViewBindings.findChildViewById(view, id = R.id.echo_divider_view)) != null) {
            return new MsgItemHolderEchoLeftBinding(
                    (ConstraintLayout) view, avatarView, iconImage, titleText,
                    contentLayout, subtitleText, timeText, dividerView);
        }
        // This runs only after a failed lookup, using whichever id the condition reached last.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

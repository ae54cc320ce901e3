/*
 * Binds a layout with six required children: the avatar, icon, title, content, subtitle and
 * divider. There is no time view, unlike the left-hand echo binding, so this layout does not need
 * echo_time_text. bind looks up each id in order under the given view, then builds the binding
 * with that view cast to ConstraintLayout. If any child is missing, it throws, naming it. getRoot
 * returns that root.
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
 * The field set is one TextView short of the left-hand echo binding, so code that sets a time on
 * an echo item cannot use this class the same way.
 */
public final class MsgItemHolderEchoRightBinding implements ViewBinding {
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
    public final View dividerView;

    /**
     * Seven parameters, copied straight into the final fields with no checks of their own.
     */
    public MsgItemHolderEchoRightBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Succeeds only if all six ids resolve and the root is a ConstraintLayout. Otherwise it
     * throws, and nothing partial is returned.
     */
    @NonNull
    public static MsgItemHolderEchoRightBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        ImageView iconImage;
        TextView titleText;
        RelativeLayout contentLayout;
        TextView subtitleText;
        View dividerView;
        // Lookups run left to right and halt at the first null. If echo_subtitle_text is absent,
        // id is left at R.id.echo_subtitle_text and the divider is never searched for.
        if (avatarView != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.echo_icon_image)) != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.echo_content_layout)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.echo_subtitle_text)) != null
                && (dividerView = ViewBindings.findChildViewById(view, id = R.id.echo_divider_view)) != null) {
            return new MsgItemHolderEchoRightBinding(
                    (ConstraintLayout) view, avatarView, iconImage, titleText,
                    contentLayout, subtitleText, dividerView);
        }
        // Converts the id of the failed lookup to its resource name so the exception message can
        // identify it.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

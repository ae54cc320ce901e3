/*
 * Binds a layout that must carry the same seven child ids as the left-hand step binding above, in
 * the same lookup order: avatar, title, content, icon, bottom, time and subtitle. bind resolves
 * every one of them under the given view before building the binding, or throws on the first that
 * is missing. getRoot exposes the outer ConstraintLayout that bind cast from the input view, so
 * the view passed to bind becomes the root.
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
 * The field types fix what the layout must declare. A child found under one of these ids but of
 * another class fails with ClassCastException inside bind, not with the missing-view error.
 */
public final class MsgItemHolderDeskTopButtonStepRightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView subtitleText;

    /**
     * A plain field copy with no validation. Building through bind is what ensures every argument
     * is a real child of rootLayout.
     */
    public MsgItemHolderDeskTopButtonStepRightBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull TextView titleText, @NonNull RelativeLayout contentLayout, @NonNull ImageView iconImage, @NonNull RelativeLayout bottomLayout, @NonNull TextView timeText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Accepts any View, but only a ConstraintLayout root can succeed. On success every field is
     * non-null. On failure the method throws rather than returning a partial binding.
     */
    @NonNull
    public static MsgItemHolderDeskTopButtonStepRightBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        TextView titleText;
        RelativeLayout contentLayout;
        ImageView iconImage;
        RelativeLayout bottomLayout;
        TextView timeText;
        TextView subtitleText;
        // Each condition assigns id before looking it up, so the failing term leaves id pointing
        // at the missing view. If avatar_view itself is absent, the first test fails with id still
        // at its initial value, and none of the other six lookups run.
        if (avatarView != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.step_content_layout)) != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.step_icon_image)) != null
                && (bottomLayout = ViewBindings.findChildViewById(view, id = R.id.step_bottom_layout)) != null
                && (timeText = ViewBindings.findChildViewById(view, id = R.id.step_time_text)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.step_subtitle_text)) != null) {
            return new MsgItemHolderDeskTopButtonStepRightBinding(
                    (ConstraintLayout) view, avatarView, titleText, contentLayout,
                    iconImage, bottomLayout, timeText, subtitleText);
        }
        // This is reached only when some lookup returned null. The id resolved here is the last
        // one tried.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

/*
 * Gives callers typed, final references to the views of one inflated layout, so they do not need
 * to search the tree again. The static bind method searches the given view for seven required
 * children in a fixed order. If all are found, it casts the view itself to ConstraintLayout and
 * passes everything to the constructor. If any is missing, it throws an exception that names it.
 * getRoot returns that same outer layout, so the object built by bind is the only state shared
 * between these members.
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
 * Every field is final and assigned once in the constructor, so the references never change for
 * the life of the instance.
 */
public final class MsgItemHolderDeskTopButtonStepLeftBinding implements ViewBinding {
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
     * Stores its arguments without checking them. Only bind guarantees that each one was actually
     * found under the root, so calling this directly skips that check.
     */
    public MsgItemHolderDeskTopButtonStepLeftBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitAvatarView avatarView, @NonNull TextView titleText, @NonNull RelativeLayout contentLayout, @NonNull ImageView iconImage, @NonNull RelativeLayout bottomLayout, @NonNull TextView timeText, @NonNull TextView subtitleText) {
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
     * Never returns null. It either returns a complete binding or throws. Even when all lookups
     * succeed, a root that is not a ConstraintLayout fails with ClassCastException at the cast
     * below.
     */
    @NonNull
    public static MsgItemHolderDeskTopButtonStepLeftBinding bind(@NonNull View view) {
        // id always holds the last looked-up view, so the error names the missing one
        int id = R.id.avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(view, id);
        TextView titleText;
        RelativeLayout contentLayout;
        ImageView iconImage;
        RelativeLayout bottomLayout;
        TextView timeText;
        TextView subtitleText;
        // The && chain stops at the first null result, so later children are never searched. For
        // example, if step_icon_image is absent, the chain exits with id set to
        // R.id.step_icon_image, and the step_bottom_layout, step_time_text and step_subtitle_text
        // lookups never run. Each local is read only inside the true branch, where every
        // assignment has happened.
        if (avatarView != null
                && (titleText = ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (contentLayout = ViewBindings.findChildViewById(view, id = R.id.step_content_layout)) != null
                && (iconImage = ViewBindings.findChildViewById(view, id = R.id.step_icon_image)) != null
                && (bottomLayout = ViewBindings.findChildViewById(view, id = R.id.step_bottom_layout)) != null
                && (timeText = ViewBindings.findChildViewById(view, id = R.id.step_time_text)) != null
                && (subtitleText = ViewBindings.findChildViewById(view, id = R.id.step_subtitle_text)) != null) {
            return new MsgItemHolderDeskTopButtonStepLeftBinding(
                    (ConstraintLayout) view, avatarView, titleText, contentLayout,
                    iconImage, bottomLayout, timeText, subtitleText);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message. This runs only on the failure path.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}

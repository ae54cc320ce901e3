/*
 * Binds a header layout and provides only bind; the cue recycler fragment binding calls that bind
 * on its header child. bind needs the avatar and the cueHeaderIcon children and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


public final class SyviNexTableGameCueHeaderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final UiKitAvatarView avatar;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as root, because bind casts the passed view for both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    public SyviNexTableGameCueHeaderViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SyviNexTableGameCueHeaderViewBinding bind(@NonNull View view) {
        int viewId;
        missingId: {
        viewId = R.id.avatar;
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, viewId);
        if (avatar == null) {
            break missingId;
        }

        // The icon field is found by R.id.cueHeaderIcon, not by R.id.icon.
        viewId = R.id.cueHeaderIcon;
        ImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        // No lookup is needed, so this step cannot hit the missing-id path; the cast throws
        // ClassCastException if the header root is not a ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) view;

        return new SyviNexTableGameCueHeaderViewBinding((ConstraintLayout) view, avatar, icon,
                container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

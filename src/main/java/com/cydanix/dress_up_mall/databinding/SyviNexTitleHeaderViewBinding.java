/*
 * Binds a title header layout that SyviNexTitleRecyclerFragmentBinding reaches through its header
 * child; this class has no inflate method. bind looks up the avatar, icon, gradient text and title
 * in order and throws a NullPointerException naming the first one that is absent. Either every
 * field is set, or no binding is returned.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;


public final class SyviNexTitleHeaderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final UiKitAvatarView avatar;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as root, taken by casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final UikitGradientTextView gradientText;

    @NonNull
    public final TextView title;

    public SyviNexTitleHeaderViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull UiKitAvatarView avatar,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout container,
            @NonNull UikitGradientTextView gradientText,
            @NonNull TextView title
    ) {
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.container = container;
        this.gradientText = gradientText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SyviNexTitleHeaderViewBinding bind(@NonNull View view) {
        // Left at the id of the lookup that failed. For example, a header with avatar and icon but
        // no gradientText reports R.id.gradientText and never checks headerTitle.
        int viewId;
        missingId: {
        viewId = R.id.avatar;
        UiKitAvatarView avatar = ViewBindings.findChildViewById(view, viewId);
        if (avatar == null) {
            break missingId;
        }

        // Found by R.id.titleHeaderIcon rather than by R.id.icon.
        viewId = R.id.titleHeaderIcon;
        ImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        // Needs no lookup; the cast throws ClassCastException if the header root is not a
        // ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) view;

        viewId = R.id.gradientText;
        UikitGradientTextView gradientText = ViewBindings.findChildViewById(view, viewId);
        if (gradientText == null) {
            break missingId;
        }

        // The title field comes from R.id.headerTitle, not from R.id.title, which the enclosing
        // fragment layout uses for its own title.
        viewId = R.id.headerTitle;
        TextView title = ViewBindings.findChildViewById(view, viewId);
        if (title == null) {
            break missingId;
        }

        return new SyviNexTitleHeaderViewBinding((ConstraintLayout) view, avatar, icon, container,
                gradientText, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

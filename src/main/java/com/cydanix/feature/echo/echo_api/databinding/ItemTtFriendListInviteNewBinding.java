/*
 * Binds the item_tt_friend_list_invite_new layout, a ConstraintLayout root holding an SVGA
 * animation view and a text label. inflate builds the tree detached, adds it to parent only when
 * attachToParent is true, then calls bind. bind returns the binding only when both children are
 * found and otherwise throws a NullPointerException naming the missing ID.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class ItemTtFriendListInviteNewBinding implements ViewBinding {

    @NonNull
    public final UiKitSVGAImageView svgaInvite;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemTtFriendListInviteNewBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitSVGAImageView svgaInvite, @NonNull TextView tvInvite) {
        this.rootLayout = rootLayout;
        this.svgaInvite = svgaInvite;
        this.tvInvite = tvInvite;
    }

    @NonNull
    public static ItemTtFriendListInviteNewBinding bind(@NonNull View rootView) {
        // The animation view is looked up first, so when both children are missing the error names
        // invite_animation. i is reassigned before the second lookup, so a missing invite_text is
        // reported instead when the animation view exists.
        int i = R.id.invite_animation;
        UiKitSVGAImageView svgaInvite = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, i);
        if (svgaInvite != null) {
            i = R.id.invite_text;
            TextView tvInvite = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvInvite != null) {
                return new ItemTtFriendListInviteNewBinding((ConstraintLayout) rootView, svgaInvite, tvInvite);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTtFriendListInviteNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tt_friend_list_invite_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}

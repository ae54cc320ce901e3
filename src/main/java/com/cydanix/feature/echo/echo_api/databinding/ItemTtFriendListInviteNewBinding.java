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


/**
 * Binds item_tt_friend_list_invite_new. Both the animation view and the invite text must be
 * present.
 */
public final class ItemTtFriendListInviteNewBinding implements ViewBinding {

    @NonNull
    public final UiKitSVGAImageView animationView;

    @NonNull
    public final TextView inviteText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemTtFriendListInviteNewBinding(@NonNull ConstraintLayout rootLayout, @NonNull UiKitSVGAImageView animationView, @NonNull TextView inviteText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.inviteText = inviteText;
    }

    @NonNull
    public static ItemTtFriendListInviteNewBinding bind(@NonNull View rootView) {
        // Lookups run in order and i keeps the latest id. If invite_animation is missing, the
        // error names it and invite_text is never looked up.
        int i = R.id.invite_animation;
        UiKitSVGAImageView animationView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, i);
        if (animationView != null) {
            i = R.id.invite_text;
            TextView inviteText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (inviteText != null) {
                return new ItemTtFriendListInviteNewBinding((ConstraintLayout) rootView, animationView, inviteText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTtFriendListInviteNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent's layout params apply. attachToParent
        // true requires a non-null parent.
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

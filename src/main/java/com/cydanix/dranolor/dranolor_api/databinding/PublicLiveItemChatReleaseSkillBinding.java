/*
 * Binds a chat item whose root FrameLayout also serves as its content container, with one required
 * text view and an optional avatar image. bind checks only the text view, then passes the root
 * twice, so rootLayout and contentLayout name the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class PublicLiveItemChatReleaseSkillBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout rootLayout;

    public final ImageView avatar;

    public PublicLiveItemChatReleaseSkillBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        // Looked up by the R id rather than through DranoLorApiConstants and never checked, so
        // avatar is null when the layout has no such child; callers must test it before use.
        this.avatar = (ImageView) ViewBindings.findChildViewById(rootLayout, com.cydanix.dranolor.dranolor_api.R.id.avatarView);
    }

    @NonNull
    public static PublicLiveItemChatReleaseSkillBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the text view is checked.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = DranoLorApiConstants.releaseTextViewId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new PublicLiveItemChatReleaseSkillBinding(frameLayout, frameLayout, textView);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}

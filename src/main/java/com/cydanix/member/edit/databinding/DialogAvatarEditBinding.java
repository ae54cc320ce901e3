/*
 * Binds the views of the dialog_avatar_edit layout, whose root is a FrameLayout, into typed final
 * fields without data binding. bind looks up seven children by id in a fixed order and constructs
 * the binding only when all of them are present. inflate creates the layout and hands it to bind.
 * Both rootFrame and wrapperFrame end up referring to the root view itself.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogAvatarEditBinding implements ViewBinding {
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final StateTextView primaryText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final StateTextView secondaryText;
    @NonNull
    public final StateRelativeLayout stateLayout;
    @NonNull
    public final FrameLayout wrapperFrame;

    /**
     * Arguments are positional, and their order differs from the field order: the two
     * StateTextViews become primaryText and then secondaryText, and the first and last FrameLayout
     * become rootFrame and wrapperFrame.
     */
    public DialogAvatarEditBinding(@NonNull FrameLayout frameLayout, @NonNull StateRelativeLayout stateRelativeLayout, @NonNull UiKitAvatarView avatarView, @NonNull RelativeLayout contentLayout, @NonNull StateTextView stateTextView, @NonNull StateTextView stateTextView2, @NonNull ImageView photoImage, @NonNull UiKitLoadingView loadingView, @NonNull FrameLayout frameLayout2) {
        this.rootFrame = frameLayout;
        this.stateLayout = stateRelativeLayout;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.primaryText = stateTextView;
        this.secondaryText = stateTextView2;
        this.photoImage = photoImage;
        this.loadingView = loadingView;
        this.wrapperFrame = frameLayout2;
    }

    @NonNull
    public static DialogAvatarEditBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress, so when a lookup returns null the exception at
        // the end names exactly the missing view.
        int i = R.id.avatar_state_layout;
        StateRelativeLayout stateRelativeLayout = (StateRelativeLayout) ViewBindings.findChildViewById(view, i);
        if (stateRelativeLayout != null) {
            i = R.id.avatar_view;
            UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i);
            if (avatarView != null) {
                i = R.id.avatar_content_layout;
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = R.id.avatar_primary_text;
                    StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                    if (stateTextView != null) {
                        i = R.id.avatar_secondary_text;
                        StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(view, i);
                        if (stateTextView2 != null) {
                            i = R.id.photo_image;
                            ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (photoImage != null) {
                                i = R.id.loading_view;
                                UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
                                if (loadingView != null) {
                                    // The root is cast, not looked up, so a layout whose root is
                                    // not a FrameLayout fails with ClassCastException here. It is
                                    // passed twice, which fills both rootFrame and wrapperFrame.
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    return new DialogAvatarEditBinding(frameLayout, stateRelativeLayout, avatarView, contentLayout, stateTextView, stateTextView2, photoImage, loadingView, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; a layout without avatar_view,
        // for example, produces a message ending in that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static DialogAvatarEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup with attachToRoot false lets the parent supply layout params
        // but defers the attach. The attach happens only when z is true, and z true with a null
        // viewGroup fails with NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.dialog_avatar_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

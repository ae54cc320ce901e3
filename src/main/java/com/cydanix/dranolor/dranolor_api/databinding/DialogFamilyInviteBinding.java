/*
 * Gives callers typed references to the views of the dialog_family_invite layout: an avatar, two
 * buttons, an image and two texts under a ConstraintLayout root. inflate creates the layout and
 * calls bind. bind fetches the six children in a fixed order, stops at the first one it cannot
 * find, and otherwise builds the binding. getRoot returns the root that bind cast from the view it
 * was given.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class DialogFamilyInviteBinding implements ViewBinding {
    @NonNull
    public final UiKitAvatarView avatar;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final StateButton firstButton;
    @NonNull
    public final ImageView image;
    /**
     * Same object as the view passed to bind; the other fields are all descendants of it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final StateButton secondButton;
    @NonNull
    public final TextView titleText;

    /**
     * firstButton and secondButton share the StateButton type, so their order here decides which
     * field gets which button; bind passes the family_invite_first_button view first.
     */
    public DialogFamilyInviteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UiKitAvatarView uiKitAvatarView, @NonNull StateButton stateButton, @NonNull StateButton stateButton2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.avatar = uiKitAvatarView;
        this.firstButton = stateButton;
        this.secondButton = stateButton2;
        this.image = imageView;
        this.titleText = textView;
        this.contentText = textView2;
    }

    @NonNull
    public static DialogFamilyInviteBinding bind(@NonNull View view) {
        // Lookups run avatar, first button, second button, image, title, content; each later one
        // runs only if all earlier ones succeeded, and i2 is updated before each call.
        int i2 = DranoLorApiConstants.family_invite_avatar;
        UiKitAvatarView uiKitAvatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i2);
        if (uiKitAvatarView != null) {
            i2 = DranoLorApiConstants.family_invite_first_button;
            StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, i2);
            if (stateButton != null) {
                i2 = DranoLorApiConstants.family_invite_second_button;
                StateButton stateButton2 = (StateButton) ViewBindings.findChildViewById(view, i2);
                if (stateButton2 != null) {
                    i2 = DranoLorApiConstants.family_invite_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView != null) {
                        i2 = DranoLorApiConstants.family_invite_title_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = DranoLorApiConstants.family_invite_content_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                // Only reached when all six children were found; a root that is
                                // not a ConstraintLayout throws ClassCastException here.
                                return new DialogFamilyInviteBinding((ConstraintLayout) view, uiKitAvatarView, stateButton, stateButton2, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Because i2 was last set just before the lookup that returned null, the message names
        // that id; for example, a missing family_invite_image means i2 holds that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With false as the last argument the returned view is the layout root, not viewGroup, so
        // bind receives the right view; viewGroup may be null here.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.dialog_family_invite, viewGroup, false);
        // Attaching happens only when z is true, and it then needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view stored by the constructor, the one bind was given.
        return this.root;
    }
}

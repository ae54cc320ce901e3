/*
 * Keeps typed references to the views of the invite-enter-room dialog so callers can use them
 * without repeated lookups. inflate builds the layout named by
 * DranolorApiResourceIds.dialog_invite_enter_room and hands its root to bind. bind finds eight
 * required children by DranoLorApiConstants ids and stores them, with the root, in final fields.
 * Any absent child stops binding with a NullPointerException that names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;

public final class DialogInviteEnterRoomBinding implements ViewBinding {

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views exactly as given, without any lookup or check, so a caller that skips bind
     * must pass views from this layout itself.
     */
    public DialogInviteEnterRoomBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull LinearLayout infoLayout, @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static DialogInviteEnterRoomBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and never after a failure, so once a search returns
        // null it still holds the id that was missing.
        int id = DranoLorApiConstants.avatar;
        UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
        // Each check gates the next search, so searching stops at the first absent view. The order
        // below therefore decides which id is reported when several are missing.
        if (avatarView != null) {
            id = DranoLorApiConstants.invite_first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = DranoLorApiConstants.invite_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = DranoLorApiConstants.invite_info_layout;
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (infoLayout != null) {
                        id = DranoLorApiConstants.invite_divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = DranoLorApiConstants.invite_title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = DranoLorApiConstants.invite_subtitle_text;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = DranoLorApiConstants.invite_action_text;
                                    TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        // The root has to be a ConstraintLayout; another root type
                                        // fails here with ClassCastException, not with the
                                        // missing-view error.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        return new DialogInviteEnterRoomBinding(rootLayout, avatarView, firstImage, secondImage, infoLayout, divider, titleText, subtitleText, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the avatar and first image are found but the second image is not, id still
        // equals invite_second_image, so the message ends with that resource's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogInviteEnterRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_invite_enter_room;
        // Attach is always false so the returned View is the inflated root rather than parent,
        // which is what bind needs; parent, when given, still supplies layout parameters.
        View root = inflater.inflate(layoutId, parent, false);
        // Although parent is nullable, it must be non-null whenever attachToParent is true,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final TextView actionText;
}

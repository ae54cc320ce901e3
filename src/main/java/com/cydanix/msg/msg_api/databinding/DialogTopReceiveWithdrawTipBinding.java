/*
 * Binds the dialog_top_receive_withdraw_tip layout to typed fields: an icon, a LinearLayout
 * holding the tip content, and two texts. inflate builds the layout detached and passes its root
 * to bind. bind checks the four children in order and builds the holder only if all are present;
 * otherwise it throws an exception naming the first id that was missing.
 */
package com.cydanix.msg.msg_api.databinding;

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


public final class DialogTopReceiveWithdrawTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * This is the view with id tip_content_layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public DialogTopReceiveWithdrawTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopReceiveWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind gets the layout root and not the parent.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_top_receive_withdraw_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopReceiveWithdrawTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup first stores its id, so a break carries the id of the view that failed.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tip_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The first text is read from content_text and the second from last_text. Both ids are
            // searched only under this root.
            id = R.id.content_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.last_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast only here, so a root of the wrong type fails after all four lookups
            // succeed.
            return new DialogTopReceiveWithdrawTipBinding((ConstraintLayout) rootView, iconImage,
                    contentLayout, firstText, secondText);
        }
        // For example, if icon_image is found but tip_content_layout is not, the message names
        // tip_content_layout, and neither text is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

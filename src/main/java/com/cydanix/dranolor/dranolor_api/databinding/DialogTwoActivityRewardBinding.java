/*
 * Binds a dialog layout whose root doubles as its container. bind casts the root to
 * ConstraintLayout first, then requires rewardImage and closeIcon. It passes the same object as
 * both rootView and containerLayout. inflate builds the tree and delegates to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogTwoActivityRewardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView whenever the holder comes from bind, so changes made through either
     * reference affect one view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final ImageView closeIcon;

    public DialogTwoActivityRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView rewardImage,
            @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.rewardImage = rewardImage;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; adding to it happens below.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_two_activity_reward, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoActivityRewardBinding bind(@NonNull View rootView) {
        // This cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even if both children exist.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        // If rewardImage is present and closeIcon absent, id holds closeIcon's id at the break,
        // and the message names it.
        missingId: {
            id = DranoLorApiConstants.rewardImage;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // containerLayout fills both the root parameter and the container parameter.
            return new DialogTwoActivityRewardBinding(containerLayout, containerLayout,
                    rewardImage, closeIcon);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

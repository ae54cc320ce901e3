/*
 * Gives typed access to the family-hall join dialog's views: two images and a join text inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.cydanix.msg.msg_api.databinding;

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


public final class DialogFamilyHallJoinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Filled from the gift_icon id, not one named after the field.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView joinText;

    public DialogFamilyHallJoinBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage,
            @NonNull TextView joinText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.joinText = joinText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent requires a non-null parent. Otherwise the root is returned unattached.
     */
    @NonNull
    public static DialogFamilyHallJoinBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_family_hall_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyHallJoinBinding bind(@NonNull View rootView) {
        // Holds the current lookup id for the error message after a break.
        int id;
        missingId: {
        // The lookup is limited to this root's descendants, so the same id name used in another
        // layout does not clash.
        id = R.id.main_image;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if(avatarImage == null) {
            break missingId;
        }

        id = R.id.gift_icon;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if(badgeImage == null) {
            break missingId;
        }

        id = R.id.join_text;
        TextView joinText = ViewBindings.findChildViewById(rootView, id);
        if(joinText == null) {
            break missingId;
        }

        // The cast to ConstraintLayout happens only after all three lookups succeed.
        return new DialogFamilyHallJoinBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
                joinText);
        }
        // A missing join_text, for example, gives a message naming id/join_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the finish-all-task dialog layout: two images, two
 * StateTextView buttons and a text. inflate builds the tree and calls bind, which looks up the
 * five children by id in field order. A missing child stops the lookups and raises a
 * NullPointerException with its resource name. Otherwise the views go to the constructor together
 * with the ConstraintLayout root.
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

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogCpSpaceFinishAllTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the main_image id.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * Filled from the badge_icon id.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final StateTextView confirmButton;

    @NonNull
    public final StateTextView cancelButton;

    @NonNull
    public final TextView taskText;

    public DialogCpSpaceFinishAllTaskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage,
            @NonNull ImageView badgeImage,
            @NonNull StateTextView confirmButton,
            @NonNull StateTextView cancelButton,
            @NonNull TextView taskText
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.taskText = taskText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent for addView. With false, the root is returned
     * unattached.
     */
    @NonNull
    public static DialogCpSpaceFinishAllTaskBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is this layout's root and not the parent.
        View root = inflater.inflate(R.layout.dialog_cp_space_finish_all_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpSpaceFinishAllTaskBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up, so the error path after a break reports the right
        // view.
        int id;
        missingId: {
        id = R.id.main_image;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if(coverImage == null) {
            break missingId;
        }

        id = R.id.badge_icon;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if(badgeImage == null) {
            break missingId;
        }

        id = R.id.confirm_button;
        StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if(confirmButton == null) {
            break missingId;
        }

        id = R.id.cancel_button;
        StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if(cancelButton == null) {
            break missingId;
        }

        id = R.id.task_text;
        TextView taskText = ViewBindings.findChildViewById(rootView, id);
        if(taskText == null) {
            break missingId;
        }

        // The root is cast to ConstraintLayout only here, after all five children are found, and a
        // root of another type throws ClassCastException.
        return new DialogCpSpaceFinishAllTaskBinding((ConstraintLayout) rootView, coverImage,
                badgeImage, confirmButton, cancelButton, taskText);
        }
        // Builds the message from the resource name. For example, a missing cancel_button yields a
        // name ending in id/cancel_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

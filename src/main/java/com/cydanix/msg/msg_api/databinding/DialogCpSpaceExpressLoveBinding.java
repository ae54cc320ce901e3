/*
 * Gives typed access to the views of the express-love dialog layout. inflate creates the tree and
 * passes it to bind, which looks up eight children by id in a fixed order. bind throws a
 * NullPointerException naming the first missing child, or builds the binding with the
 * ConstraintLayout root. Several fields are filled from ids whose names differ from the field
 * names, so renaming an id in the layout must be matched in bind.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class DialogCpSpaceExpressLoveBinding implements ViewBinding {
    /**
     * Root of the dialog. bind casts the view it is given to ConstraintLayout once every child is
     * found, so another root type fails with ClassCastException at that point.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView topIcon;

    /**
     * Filled from the main_image id, not from an id named after the field.
     */
    @NonNull
    public final ImageView heartIcon;

    /**
     * Filled from the badge_icon id.
     */
    @NonNull
    public final ImageView sparkIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final FrameLayout effectLayout;

    @NonNull
    public final StateTextView expressButton;

    /**
     * Filled from the love_title_text id.
     */
    @NonNull
    public final TextView titleText;

    public DialogCpSpaceExpressLoveBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView topIcon,
            @NonNull ImageView heartIcon,
            @NonNull ImageView sparkIcon,
            @NonNull ImageView rightIcon,
            @NonNull FrameLayout effectLayout,
            @NonNull StateTextView expressButton,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.topIcon = topIcon;
        this.heartIcon = heartIcon;
        this.sparkIcon = sparkIcon;
        this.rightIcon = rightIcon;
        this.effectLayout = effectLayout;
        this.expressButton = expressButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it. With
     * false it may be null.
     */
    @NonNull
    public static DialogCpSpaceExpressLoveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return this layout's own root, which bind then needs as the
        // base of its lookups.
        View root = inflater.inflate(R.layout.dialog_cp_space_express_love, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpSpaceExpressLoveBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so the error path after a break can name the view that was
        // not found.
        int id;
        missingId: {
        id = R.id.left_icon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if(leftIcon == null) {
            break missingId;
        }

        id = R.id.top_icon;
        ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
        if(topIcon == null) {
            break missingId;
        }

        // This pairing is the only link between the heartIcon field and the main_image id in the
        // layout.
        id = R.id.main_image;
        ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
        if(heartIcon == null) {
            break missingId;
        }

        id = R.id.badge_icon;
        ImageView sparkIcon = ViewBindings.findChildViewById(rootView, id);
        if(sparkIcon == null) {
            break missingId;
        }

        id = R.id.right_icon;
        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if(rightIcon == null) {
            break missingId;
        }

        id = R.id.effect_layout;
        FrameLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
        if(effectLayout == null) {
            break missingId;
        }

        id = R.id.express_button;
        StateTextView expressButton = ViewBindings.findChildViewById(rootView, id);
        if(expressButton == null) {
            break missingId;
        }

        id = R.id.love_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if(titleText == null) {
            break missingId;
        }

        // Reached only when all eight lookups succeeded. The argument order must match the
        // constructor's parameter order.
        return new DialogCpSpaceExpressLoveBinding((ConstraintLayout) rootView, leftIcon, topIcon,
                heartIcon, sparkIcon, rightIcon, effectLayout, expressButton, titleText);
        }
        // Converts the numeric id to its resource name. For example, a missing express_button
        // gives a name ending in id/express_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

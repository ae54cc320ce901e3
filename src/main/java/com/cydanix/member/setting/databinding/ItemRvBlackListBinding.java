/*
 * Holds direct references to seven child views of a list row with a ConstraintLayout root. The
 * static bind looks each child up by id in a fixed order and throws, naming the id, on the first
 * one it cannot find. Otherwise it builds the immutable holder, so callers must pass in a root
 * that is already inflated.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemRvBlackListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subText;

    /**
     * Argument order follows the lookup order in bind, not the field order, so both must change
     * together or views land in the wrong fields.
     */
    public ItemRvBlackListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View divider,
        @NonNull FrameLayout container,
        @NonNull ImageView icon,
        @NonNull View separator,
        @NonNull TextView nameText,
        @NonNull TextView subText,
        @NonNull TextView actionText
    ) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.nameText = nameText;
        this.separator = separator;
        this.subText = subText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBlackListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id naming exactly the absent
        // view; for example, a missing blackListIcon ends the block after three lookups and
        // reports that id.
        missingId: {
            id = R.id.blackListDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.blackListContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.blackListIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.blackListSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.blackListName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.blackListSubText;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = R.id.blackListAction;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemRvBlackListBinding((ConstraintLayout) rootView, divider, container,
                icon, separator, nameText, subText, actionText);
        }
        // Only the break path reaches this line, and the resource name makes the error readable
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

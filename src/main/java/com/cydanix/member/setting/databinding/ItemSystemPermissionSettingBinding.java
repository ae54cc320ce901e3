/*
 * Holds five required child views of a permission row with a ConstraintLayout root. inflate
 * creates the row and hands it to bind. bind resolves the children by id in a fixed order and
 * either returns the holder or throws, naming the first missing id.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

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


public final class ItemSystemPermissionSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView statusText;

    /**
     * The third parameter is named actionText but is stored in descText; bind passes the view
     * found under permissionDesc into it.
     */
    public ItemSystemPermissionSettingBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon,
        @NonNull TextView titleText,
        @NonNull TextView actionText,
        @NonNull TextView statusText,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = actionText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemPermissionSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup so the break path reports the view that failed; for
        // example, a missing permissionStatus ends the block after four lookups.
        missingId: {
            id = R.id.permissionIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.permissionTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.permissionDesc;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.permissionStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.permissionDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast is unchecked, so a root of any other type throws ClassCastException.
            return new ItemSystemPermissionSettingBinding((ConstraintLayout) rootView, icon,
                titleText, actionText, statusText, divider);
        }
        // Only the break path reaches this line, and getResourceName turns the int id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSystemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets it supply layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_system_permission_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}

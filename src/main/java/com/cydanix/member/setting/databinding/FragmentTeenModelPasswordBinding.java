/*
 * Gives typed access to the views of the fragment_teen_model_password layout: a LinearLayout root
 * with an icon, a PasswordInputEditText, and title, hint and confirm texts. inflate expands the
 * layout and hands the tree to bind. bind searches that tree for five required child IDs in turn
 * and either builds the binding from all of them or throws a NullPointerException naming the first
 * absent ID. The views are held in final fields fixed at construction, and getRoot returns the
 * root they were found under.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.PasswordInputEditText;


public final class FragmentTeenModelPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final PasswordInputEditText passwordInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView confirmText;

    /**
     * Takes the views already found by bind; the order of arguments must match the call in bind,
     * because three of them are TextViews and a swap would still compile.
     */
    public FragmentTeenModelPasswordBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull ImageView iconView,
                                            @NonNull PasswordInputEditText passwordInput,
                                            @NonNull TextView titleText,
                                            @NonNull TextView hintText,
                                            @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.hintText = hintText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is the view passed to bind, so callers add this to the screen, not one of the
        // children.
        return rootLayout;
    }

    @NonNull
    public static FragmentTeenModelPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        @NonNull
        View rootView = inflater.inflate(R.layout.fragment_teen_model_password, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentTeenModelPasswordBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this block skips the return and falls to the throw below, with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.password_input;
            // findChildViewById returns a generic type, so the view found under password_input
            // must really be a PasswordInputEditText, or this assignment fails with
            // ClassCastException.
            PasswordInputEditText passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(view, id);
            if (confirmText == null) {
                break missingId;
            }

            // The root cast means bind works only on a LinearLayout; passing a parent container or
            // another root type throws.
            return new FragmentTeenModelPasswordBinding((LinearLayout) view, iconView, passwordInput,
                    titleText, hintText, confirmText);
        }
        // Turns the numeric ID of the first missing view into its resource name, so the exception
        // says which view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

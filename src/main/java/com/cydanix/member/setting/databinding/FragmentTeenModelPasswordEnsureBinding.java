/*
 * Gives typed access to the views of the fragment_teen_model_password_ensure layout, built the
 * same way as the password screen binding: a LinearLayout root, an icon, a PasswordInputEditText,
 * and title, hint and confirm texts. inflate expands that layout and calls bind. bind looks up
 * five required child IDs one after another and either returns a binding holding all of them or
 * throws a NullPointerException that names the first absent ID. The fields are final, so each
 * binding object stays tied to one inflated tree.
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


public final class FragmentTeenModelPasswordEnsureBinding implements ViewBinding {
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
     * Assigns the views as given, with no null checks; only bind guarantees they were all found.
     */
    public FragmentTeenModelPasswordEnsureBinding(@NonNull LinearLayout rootLayout,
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
        // Hands back the LinearLayout root, the same object bind received as its argument.
        return rootLayout;
    }

    @NonNull
    public static FragmentTeenModelPasswordEnsureBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        @NonNull
        View rootView = inflater.inflate(R.layout.fragment_teen_model_password_ensure, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentTeenModelPasswordEnsureBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id keeps
        // the ID being searched at that moment.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            // This binding looks up the same five IDs as FragmentTeenModelPasswordBinding, but
            // inside its own layout, so that layout must define each of them as well.
            id = R.id.password_input;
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

            // Reached only when all five lookups succeeded; the root is cast to LinearLayout, so a
            // different root type throws ClassCastException.
            return new FragmentTeenModelPasswordEnsureBinding((LinearLayout) view, iconView, passwordInput,
                    titleText, hintText, confirmText);
        }
        // The failed ID is converted to its resource name so the exception message tells which
        // view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

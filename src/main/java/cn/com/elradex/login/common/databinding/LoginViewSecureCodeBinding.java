/*
 * Holds typed references to the ten child views of a secure code entry layout under a
 * RelativeLayout root: an input field, its container, four text views and four dividers. inflate
 * always inflates detached and attaches afterwards when asked. bind resolves each child by id in a
 * fixed order and stops at the first one missing. It is plain view binding with no data-binding
 * state, and every field is final.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.common.R;
public final class LoginViewSecureCodeBinding implements ViewBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final LinearLayout codeContainer;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static LoginViewSecureCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A detached inflate keeps the returned view as the layout root for bind. With
        // attachToRoot true and a null root, root.addView throws NullPointerException.
        View view = inflater.inflate(R.layout.login_view_secure_code, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginViewSecureCodeBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and id is updated before each one so the failure path below
        // reports the first missing view.
        int id = R.id.code_input;
        EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (codeInput != null) {
            id = R.id.code_container;
            LinearLayout codeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeContainer != null) {
                id = R.id.code_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.code_subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.code_resend_text;
                        TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (resendText != null) {
                            id = R.id.code_error_text;
                            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorText != null) {
                                id = R.id.code_divider_1;
                                View divider1 = ViewBindings.findChildViewById(rootView, id);
                                if (divider1 != null) {
                                    id = R.id.code_divider_2;
                                    View divider2 = ViewBindings.findChildViewById(rootView, id);
                                    if (divider2 != null) {
                                        id = R.id.code_divider_3;
                                        View divider3 = ViewBindings.findChildViewById(rootView, id);
                                        if (divider3 != null) {
                                            id = R.id.code_divider_4;
                                            View divider4 = ViewBindings.findChildViewById(rootView, id);
                                            if (divider4 != null) {
                                                // The root cast requires a RelativeLayout root. The
                                                // constructor takes its arguments in a different
                                                // order from the field declarations.
                                                return new LoginViewSecureCodeBinding((RelativeLayout) rootView, codeInput, codeContainer, titleText, subtitleText, resendText, errorText, divider1, divider2, divider3, divider4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If code_divider_3 is missing, the first eight lookups succeed, id ends as
        // R.id.code_divider_3, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Does no null checks of its own. bind guarantees non-null views, and direct callers must do
     * the same.
     */
    public LoginViewSecureCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeInput, @NonNull LinearLayout codeContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView resendText, @NonNull TextView errorText, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeContainer = codeContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resendText = resendText;
        this.errorText = errorText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This is the view callers add to a parent or window; the child fields all sit inside it.
        return rootView;
    }
}

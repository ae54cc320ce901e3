/*
 * Holds typed references to the five child views and the root of a dialog layout, using plain view
 * binding with no data-binding state. inflate always inflates detached and attaches by hand when
 * asked. bind then looks up each child by id and fails on the first one missing. The root must be
 * a StateConstraintLayout, since bind casts to it.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.common.R;
public final class DialogWechatLoginBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final StateTextView loginButton;
    @NonNull
    public final StateConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the returned view the layout root, which bind
        // needs. With attachToRoot true and a null root, root.addView throws NullPointerException.
        View view = inflater.inflate(R.layout.dialog_wechat_login, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogWechatLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it still names the view that
        // was missing.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage != null) {
                id = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.login_button;
                        StateTextView loginButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                        if (loginButton != null) {
                            // All five children were found. The root cast fails with
                            // ClassCastException if the layout root is some other view type.
                            return new DialogWechatLoginBinding((StateConstraintLayout) rootView, divider, logoImage, titleText, subtitleText, loginButton);
                        }
                    }
                }
            }
        }
        // If logo_image is absent, id still holds R.id.logo_image and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DialogWechatLoginBinding(@NonNull StateConstraintLayout rootView, @NonNull View divider, @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull StateTextView loginButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loginButton = loginButton;
    }

    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the no-face hint dialog layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id in a fixed order. It either
 * returns a binding holding the found views or throws naming the first id it could not find.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

import com.daltavia.core.uikit.view.stateview.StateButton;

public final class LoginDialogNoFaceHintBinding implements ViewBinding {
    @NonNull
    public final StateButton button;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView titleText;

    public LoginDialogNoFaceHintBinding(@NonNull ConstraintLayout rootLayout, @NonNull StateButton button,
                                        @NonNull ImageView imageHint,
                                        @NonNull ConstraintLayout rootContainer, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginDialogNoFaceHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // is done below, which means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.login_dialog_no_face_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogNoFaceHintBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.buttonToSelectImage;
            StateButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imageHint;
            ImageView imageHint = rootView.findViewById(id);
            if (imageHint == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout
            // fails here with a ClassCastException rather than the missing-view message.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.textTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LoginDialogNoFaceHintBinding((ConstraintLayout) rootView, button, imageHint, rootContainer,
                    titleText);
        }
        // Reached only by a break, with id still holding the failed lookup; e.g. textTitle when
        // the button and hint image were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

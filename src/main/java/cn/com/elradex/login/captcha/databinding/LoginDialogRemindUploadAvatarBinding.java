/*
 * Binds the upload-avatar reminder dialog layout, whose root is a LinearLayout, to typed view
 * references. inflate builds the tree and calls bind, which needs one child, the button, and
 * otherwise throws naming its id.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

import com.daltavia.core.uikit.view.stateview.StateButton;

public final class LoginDialogRemindUploadAvatarBinding implements ViewBinding {
    @NonNull
    public final StateButton button;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Same object as rootLayout; both are the root view.
     */
    @NonNull
    public final LinearLayout rootContainer;

    public LoginDialogRemindUploadAvatarBinding(@NonNull LinearLayout rootLayout, @NonNull StateButton button,
                                                @NonNull LinearLayout rootContainer) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginDialogRemindUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, so a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.login_dialog_remind_upload_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogRemindUploadAvatarBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.buttonToSelectImage;
            StateButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            return new LoginDialogRemindUploadAvatarBinding((LinearLayout) rootView, button, rootContainer);
        }
        // With only one lookup, the id here is always buttonToSelectImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the upload-avatar example dialog layout, with its close icon, example images and text, to
 * typed view references. inflate creates the tree and hands its root to bind, which resolves nine
 * children by id in a fixed order. It either returns a binding or throws naming the first id not
 * found.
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

public final class LoginDialogUploadAvatarExampleBinding implements ViewBinding {
    @NonNull
    public final StateButton button;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imageModel;
    @NonNull
    public final ImageView imageMultiExample;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Same object as rootLayout; both come from the root view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView takePhotoText;

    /**
     * Takes the views bind resolved in lookup order, with the root first and rootContainer placed
     * between the images and the texts.
     */
    public LoginDialogUploadAvatarExampleBinding(@NonNull ConstraintLayout rootLayout, @NonNull StateButton button,
                                                 @NonNull ImageView imageClose, @NonNull ImageView imageDashLeft,
                                                 @NonNull ImageView imageDashRight, @NonNull ImageView imageModel,
                                                 @NonNull ImageView imageMultiExample,
                                                 @NonNull ConstraintLayout rootContainer, @NonNull TextView errorExampleText,
                                                 @NonNull TextView takePhotoText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageClose = imageClose;
        this.imageModel = imageModel;
        this.imageMultiExample = imageMultiExample;
        this.rootContainer = rootContainer;
        this.takePhotoText = takePhotoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginDialogUploadAvatarExampleBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params; a true attachToParent
        // with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.login_dialog_upload_avatar_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogUploadAvatarExampleBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.buttonToSelectImage;
            StateButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imageClose;
            ImageView imageClose = rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            // The two dash images are required too: bind fails if either is absent.
            id = R.id.imageDashLeft;
            ImageView imageDashLeft = rootView.findViewById(id);
            if (imageDashLeft == null) {
                break missingId;
            }

            id = R.id.imageDashRight;
            ImageView imageDashRight = rootView.findViewById(id);
            if (imageDashRight == null) {
                break missingId;
            }

            id = R.id.imageModel;
            ImageView imageModel = rootView.findViewById(id);
            if (imageModel == null) {
                break missingId;
            }

            id = R.id.imageMultiExample;
            ImageView imageMultiExample = rootView.findViewById(id);
            if (imageMultiExample == null) {
                break missingId;
            }

            // Cast rather than looked up, so a non-ConstraintLayout root throws
            // ClassCastException, not the missing-view message.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.textErrorExample;
            TextView errorExampleText = rootView.findViewById(id);
            if (errorExampleText == null) {
                break missingId;
            }

            id = R.id.textTakePhoto;
            TextView takePhotoText = rootView.findViewById(id);
            if (takePhotoText == null) {
                break missingId;
            }

            // Last of the nine lookups; getting past it means the constructor below receives only
            // non-null views.
            id = R.id.textTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LoginDialogUploadAvatarExampleBinding((ConstraintLayout) rootView, button, imageClose,
                    imageDashLeft, imageDashRight, imageModel, imageMultiExample, rootContainer, errorExampleText,
                    takePhotoText, titleText);
        }
        // Only a break reaches this point, with id set to the failed lookup; e.g. if imageModel
        // and textTitle are both missing, imageModel is reported because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

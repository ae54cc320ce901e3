/*
 * Binds the upload-album reminder dialog layout, including a nested point-indicator layout, to
 * typed view references. inflate creates the tree and delegates to bind, which resolves each
 * required child by id in a fixed order. It wraps the included layout in its own binding and
 * either returns the full binding or throws naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.elradex.login.captcha.R;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginDialogRemindUploadAlbumBinding implements ViewBinding {
    @NonNull
    public final StateButton button;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final LoginLayoutUploadAlbumPointBinding layoutPoint;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final StateTextView tipsText;

    @NonNull
    public final ViewPager viewPager;

    public LoginDialogRemindUploadAlbumBinding(@NonNull ConstraintLayout rootLayout, @NonNull StateButton button,
                                               @NonNull ImageView imageClose, @NonNull LoginLayoutUploadAlbumPointBinding layoutPoint, @NonNull ConstraintLayout rootContainer, @NonNull StateTextView tipsText, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageClose = imageClose;
        this.layoutPoint = layoutPoint;
        this.rootContainer = rootContainer;
        this.tipsText = tipsText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginDialogRemindUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params; when attachToParent is
        // true the root is added below, so parent must not be null then.
        View root = inflater.inflate(R.layout.login_dialog_remind_upload_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogRemindUploadAlbumBinding bind(@NonNull View rootView) {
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

            id = R.id.layoutPoint;
            // The include is fetched as a plain View first; its binding is built only after the
            // null check, so bind always receives an existing view.
            View layoutPoint = rootView.findViewById(id);
            if (layoutPoint == null) {
                break missingId;
            }
            LoginLayoutUploadAlbumPointBinding binding_layoutPoint =
                    LoginLayoutUploadAlbumPointBinding.bind(layoutPoint);

            // A cast, not a lookup: a root of another type fails with a ClassCastException instead
            // of the missing-view message.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.textTips;
            StateTextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new LoginDialogRemindUploadAlbumBinding((ConstraintLayout) rootView, button, imageClose,
                    binding_layoutPoint,
                    rootContainer, tipsText, titleText, viewPager);
        }
        // Only a break lands here, and id holds the failed lookup; since checks run in order, a
        // layout lacking both textTips and viewPager reports textTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

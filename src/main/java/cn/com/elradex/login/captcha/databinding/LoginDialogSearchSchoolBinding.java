/*
 * Binds the school-search dialog layout to typed view references: a text field, its clear icon, a
 * result list and two text actions. inflate builds the tree and passes its root to bind, which
 * checks each required id in turn. It returns a binding or throws naming the first id not found.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class LoginDialogSearchSchoolBinding implements ViewBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Same object as rootLayout, both taken from the root view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView textCreate;

    public LoginDialogSearchSchoolBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText editText,
                                          @NonNull ImageView clearImage,
                                          @NonNull StateLinearLayout layoutEditText, @NonNull ConstraintLayout rootContainer,
                                          @NonNull RecyclerView recyclerView, @NonNull TextView cancelText,
                                          @NonNull TextView textCreate) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.clearImage = clearImage;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.textCreate = textCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginDialogSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.login_dialog_search_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogSearchSchoolBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.editText;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.imageClear;
            ImageView clearImage = rootView.findViewById(id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.layoutEditText;
            // The wrapper around the edit field must be present for bind to succeed, so a layout
            // without layoutEditText fails here even if the field itself was found.
            StateLinearLayout layoutEditText = rootView.findViewById(id);
            if (layoutEditText == null) {
                break missingId;
            }

            // The root is cast, so a root of another type throws ClassCastException rather than
            // the missing-view message.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor means every earlier id resolved.
            id = R.id.textCreate;
            TextView textCreate = rootView.findViewById(id);
            if (textCreate == null) {
                break missingId;
            }

            return new LoginDialogSearchSchoolBinding((ConstraintLayout) rootView, editText, clearImage,
                    layoutEditText, rootContainer, recyclerView, cancelText, textCreate);
        }
        // Reached only through a break, with id set to the failed lookup; e.g. a layout missing
        // both recyclerView and textCancel reports recyclerView because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

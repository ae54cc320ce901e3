/*
 * Binds the four text views of the dialog_sensitive layout to typed fields. inflate builds the
 * layout detached, adds it to the parent if asked, and passes the root to bind. bind looks up each
 * text in a fixed order and either returns a filled holder or throws an exception naming the first
 * id it could not find.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogSensitiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public DialogSensitiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSensitiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes the returned view the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_sensitive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSensitiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The root is not cast until construction, so a root that is not a ConstraintLayout passes
        // every lookup and fails only at the cast on the return line.
        missingId: {
            id = R.id.sensitive_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.sensitive_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The third text comes from content_text and the fourth from last_text. Lookups search
            // only under this root, so other layouts that use the same ids do not clash.
            id = R.id.content_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.last_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new DialogSensitiveBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText, fourthText);
        }
        // For example, if the first two texts exist but content_text does not, the exception names
        // content_text, and last_text is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the sign tip dialog view so callers reach its icon, banner, title and confirm text through
 * typed fields. inflate creates the tree and passes it to bind, which finds the four children in
 * order and builds the binding, or throws naming the first id it lacks.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the views of the R.layout.dialog_open_sign_tip layout. bind either fills all four children
 * or throws.
 */
public final class DialogOpenSignTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * Only stores the references; no lookup or check happens here.
     */
    public DialogOpenSignTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull ImageView bannerImage,
            @NonNull TextView titleText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenSignTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back; adding it to parent is done
        // by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_open_sign_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenSignTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Every break leaves id at the lookup that returned null, so the throw below reports that
        // view; for example, a layout without confirmText passes the first three checks and fails
        // with confirmText's name.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.confirmText;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children were found.
            return new DialogOpenSignTipBinding((ConstraintLayout) rootView, iconImage, bannerImage,
                    titleText, confirmText);
        }
        // getResourceName maps the id back to its name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

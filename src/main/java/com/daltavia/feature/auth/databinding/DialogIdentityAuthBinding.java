/*
 * Binds the identity-auth dialog layout to typed fields for its title, divider, two inputs, icon,
 * labels and submit text. Its root and one inner container are both StateConstraintLayout. inflate
 * creates the layout, optionally attaches it and passes it to bind, which looks up ten children by
 * id in a fixed order. If all are found, the root is cast and the binding is built. Otherwise the
 * first absent id is turned into its resource name and thrown in a NullPointerException.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogIdentityAuthBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final StateConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final StateTextView titleText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final EditText firstEditText;

    @androidx.annotation.NonNull
    public final EditText secondEditText;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    /**
     * Same class as rootLayout but a separate child view, found by identity_content_layout.
     */
    @androidx.annotation.NonNull
    public final StateConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView firstLabel;

    @androidx.annotation.NonNull
    public final TextView secondLabel;

    @androidx.annotation.NonNull
    public final TextView thirdLabel;

    @androidx.annotation.NonNull
    public final TextView submitLabel;

    /**
     * The two EditText, two StateConstraintLayout and four TextView parameters are matched by
     * position only, so swapping a pair still compiles; bind passes them in this order.
     */
    public DialogIdentityAuthBinding(@androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateConstraintLayout rootLayout
            , @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView titleText
            , @androidx.annotation.NonNull android.view.View divider
            , @androidx.annotation.NonNull android.widget.EditText firstEditText
            , @androidx.annotation.NonNull android.widget.EditText secondEditText
            , @androidx.annotation.NonNull android.widget.ImageView iconImage
            , @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateConstraintLayout contentLayout
            , @androidx.annotation.NonNull android.widget.TextView firstLabel
            , @androidx.annotation.NonNull android.widget.TextView secondLabel
            , @androidx.annotation.NonNull android.widget.TextView thirdLabel
            , @androidx.annotation.NonNull android.widget.TextView submitLabel
            ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.submitLabel = submitLabel;
    }

    @Override
    @androidx.annotation.NonNull
    public com.daltavia.core.uikit.view.stateview.StateConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogIdentityAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters suited to
        // that parent.
        android.view.View root = inflater.inflate(R.layout.dialog_identity_auth, parent, false);
        if (attachToParent) {
            // parent is only dereferenced here, so a null parent is fine unless attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogIdentityAuthBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // Lookups run top to bottom and stop at the first null; for example, with title_text and
        // identity_divider present but identity_first_edit_text absent, id is left at that value
        // and the code after the block reports it.
        missingId: {
            // Unlike the other ids in this dialog, this one and submit_label have no identity_
            // prefix.
            id = R.id.title_text;
            final StateTextView titleText = (StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.identity_divider;
            // No cast is needed because the field is a plain View, so a view of any type with this
            // id is accepted.
            final View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.identity_first_edit_text;
            final EditText firstEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.identity_second_edit_text;
            final EditText secondEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.identity_icon_image;
            final ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.identity_content_layout;
            // A view found under this id must be a StateConstraintLayout; a view of another class
            // fails at this cast.
            final StateConstraintLayout contentLayout = (StateConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.identity_first_label;
            final TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.identity_second_label;
            final TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.identity_third_label;
            final TextView thirdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.submit_label;
            final TextView submitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitLabel == null) {
                break missingId;
            }

            // rootView has no lookup of its own and is cast directly, so a root of another class
            // throws ClassCastException rather than the missing-view error.
            return new DialogIdentityAuthBinding((StateConstraintLayout) rootView, titleText, divider, firstEditText, secondEditText, iconImage, contentLayout, firstLabel, secondLabel, thirdLabel, submitLabel);
        }
        // Reached only through a break; the name comes back in package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the teen-model fragment layout in a view binding that looks up each required child once
 * and keeps it in a public final field. inflate creates the layout, optionally adds it to a parent
 * and hands the root to bind. bind finds six children by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root view itself is taken as the
 * LinearLayout that getRoot returns.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavia.core.uikit.view.UiKitHrefTextView;

public final class AuthApiFragmentTeenModelBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final CheckBox agreementCheckBox;

    @androidx.annotation.NonNull
    public final EditText firstEditText;

    @androidx.annotation.NonNull
    public final EditText secondEditText;

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView titleLabel;

    /**
     * A custom text view type from the shared UI kit; bind casts the found view to it, so the
     * layout must use this class for link_text.
     */
    @androidx.annotation.NonNull
    public final UiKitHrefTextView linkText;

    public AuthApiFragmentTeenModelBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootLayout
            , @androidx.annotation.NonNull android.widget.CheckBox agreementCheckBox
            , @androidx.annotation.NonNull android.widget.EditText firstEditText
            , @androidx.annotation.NonNull android.widget.EditText secondEditText
            , @androidx.annotation.NonNull android.widget.LinearLayout contentLayout
            , @androidx.annotation.NonNull android.widget.TextView titleLabel
            , @androidx.annotation.NonNull com.daltavia.core.uikit.view.UiKitHrefTextView linkText
            ) {
        this.rootLayout = rootLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.linkText = linkText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static AuthApiFragmentTeenModelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout parameters for
        // that parent without adding the view; the view is added below only when asked, and then
        // parent must not be null.
        android.view.View root = inflater.inflate(R.layout.auth_api_fragment_teen_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AuthApiFragmentTeenModelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // A break leaves this block with id still holding the lookup that failed, so the code
        // after it runs only on failure; for example, if teen_second_edit_text is absent, the
        // first two lookups succeed and the error names that id.
        missingId: {
            id = R.id.agreement_check_box;
            final CheckBox agreementCheckBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.teen_first_edit_text;
            // The ids carry a teen_ prefix that the field names drop, so renaming an id means
            // editing the lookup here, not the field.
            final EditText firstEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.teen_second_edit_text;
            final EditText secondEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            final LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.teen_title_label;
            final TextView titleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.link_text;
            final UiKitHrefTextView linkText = (UiKitHrefTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            // A child whose id matches but whose class differs fails at its cast with
            // ClassCastException, not the missing-view error; the same holds if rootView is not a
            // LinearLayout here.
            return new AuthApiFragmentTeenModelBinding((LinearLayout) rootView, agreementCheckBox, firstEditText, secondEditText, contentLayout, titleLabel, linkText);
        }
        // getResourceName gives the id in its full package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

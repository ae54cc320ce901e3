/*
 * Declares the typed view fields shared by bindings of the unbind variant of the auth input
 * layout, and the static entry points that inflate it. A subclass constructor receives the views
 * already looked up and assigns each one once to a public final field, so callers read them
 * directly after inflation. Both inflate overloads go through the data binding library with that
 * layout, passing no parent and no attachment. They return whatever binding the library builds for
 * it.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthApiFragmentAuthInputUnbindBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText firstEditText;
    @androidx.annotation.NonNull
    public final android.widget.TextView firstLabel;
    @androidx.annotation.NonNull
    public final android.widget.EditText secondEditText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdLabel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox agreementCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.Button submitButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleLabel;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logoImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView noticeLabel;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView bottomLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView actionLabel;

    /**
     * Arguments are matched by position only, and there are nine TextView parameters and two each
     * of EditText, ImageView and Guideline, so swapping two of the same type still compiles but
     * puts the wrong view behind a field; the subclass must pass them in exactly this order.
     */
    public AuthApiFragmentAuthInputUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstEditText
        , android.widget.TextView firstLabel
        , android.widget.EditText secondEditText
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , androidx.appcompat.widget.AppCompatCheckBox agreementCheckBox
        , android.widget.Button submitButton
        , android.widget.TextView hintLabel
        , android.widget.TextView titleLabel
        , androidx.constraintlayout.widget.Guideline startGuideline
        , android.widget.ImageView iconImage
        , android.widget.ImageView logoImage
        , android.widget.TextView noticeLabel
        , android.view.View divider
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView footerLabel
        , android.widget.TextView bottomLabel
        , android.widget.TextView actionLabel
    ) {
        // The local field count tells the base class how many observable fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.firstLabel = firstLabel;
        this.secondEditText = secondEditText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.agreementCheckBox = agreementCheckBox;
        this.submitButton = submitButton;
        this.hintLabel = hintLabel;
        this.titleLabel = titleLabel;
        this.startGuideline = startGuideline;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.noticeLabel = noticeLabel;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.footerLabel = footerLabel;
        this.bottomLabel = bottomLabel;
        this.actionLabel = actionLabel;
    }

    @NonNull
    public static AuthApiFragmentAuthInputUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component, so the caller supplies no custom
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, so the layout's root comes back detached and
     * its layout_ attributes are not applied against any parent; the caller must add it to a
     * hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static AuthApiFragmentAuthInputUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_fragment_auth_input_unbind, null, false, component);
    }
}

/*
 * Binds the teen_model_password_input layout: a RelativeLayout root with a password EditText, its
 * LinearLayout container, a title and subtitle, two hint texts and four dividers. inflate builds
 * the tree and calls bind. bind checks the ten children one after another in a nested chain and
 * constructs the binding only when all ten are present. The first absent child ends the chain and
 * its ID becomes the resource name in the thrown exception, so the lookup order decides which view
 * is reported when several are missing.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 青少年模式密码输入公用布局
 */
public final class ViewTeenModelPasswordInputBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 密码输入框
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * 密码输入框容器
     */
    @NonNull
    public final LinearLayout passwordLayout;

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleText;

    /**
     * 副标题文本
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * 第一个提示文本
     */
    @NonNull
    public final TextView firstHintText;

    /**
     * 第二个提示文本
     */
    @NonNull
    public final TextView secondHintText;

    /**
     * 第一个分割线
     */
    @NonNull
    public final View firstDivider;

    /**
     * 第二个分割线
     */
    @NonNull
    public final View secondDivider;

    /**
     * 第三个分割线
     */
    @NonNull
    public final View thirdDivider;

    /**
     * 第四个分割线
     */
    @NonNull
    public final View fourthDivider;

    /**
     * Stores all eleven views in parameter order. Nothing here verifies them, so bind is the path
     * that ensures each one was found under the root.
     */
    public ViewTeenModelPasswordInputBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull EditText passwordInput,
            @NonNull LinearLayout passwordLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView firstHintText,
            @NonNull TextView secondHintText,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider
    ) {
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstHintText = firstHintText;
        this.secondHintText = secondHintText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewTeenModelPasswordInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater gets the parent only for layout parameters; attaching is done by addView,
        // which needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.teen_model_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so a missing child throws after the view
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewTeenModelPasswordInputBinding bind(@NonNull View rootView) {
        // id is reassigned by each lookup. For example, if the first three dividers resolve but
        // fourthDivider does not, id is R.id.fourthDivider when control leaves the chain.
        int id;
        EditText passwordInput = ViewBindings.findChildViewById(rootView, (id = R.id.passwordInput));
        if (passwordInput != null) {
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, (id = R.id.passwordLayout));
            if (passwordLayout != null) {
                // The title and subtitle fields come from the password-prefixed IDs
                // passwordTitleText and passwordSubtitleText, while the hints and dividers use IDs
                // that match their field names.
                TextView titleText = ViewBindings.findChildViewById(rootView, (id = R.id.passwordTitleText));
                if (titleText != null) {
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, (id = R.id.passwordSubtitleText));
                    if (subtitleText != null) {
                        TextView firstHintText = ViewBindings.findChildViewById(rootView, (id = R.id.firstHintText));
                        if (firstHintText != null) {
                            TextView secondHintText = ViewBindings.findChildViewById(rootView, (id = R.id.secondHintText));
                            if (secondHintText != null) {
                                View firstDivider = ViewBindings.findChildViewById(rootView, (id = R.id.firstDivider));
                                if (firstDivider != null) {
                                    View secondDivider = ViewBindings.findChildViewById(rootView, (id = R.id.secondDivider));
                                    if (secondDivider != null) {
                                        View thirdDivider = ViewBindings.findChildViewById(rootView, (id = R.id.thirdDivider));
                                        if (thirdDivider != null) {
                                            View fourthDivider = ViewBindings.findChildViewById(rootView, (id = R.id.fourthDivider));
                                            if (fourthDivider != null) {
                                                // The root is cast to RelativeLayout only at this
                                                // point, after every child lookup has succeeded. A
                                                // root of another type therefore throws
                                                // ClassCastException here rather than the
                                                // missing-view error.
                                                return new ViewTeenModelPasswordInputBinding(
                                                        (RelativeLayout) rootView,
                                                        passwordInput,
                                                        passwordLayout,
                                                        titleText,
                                                        subtitleText,
                                                        firstHintText,
                                                        secondHintText,
                                                        firstDivider,
                                                        secondDivider,
                                                        thirdDivider,
                                                        fourthDivider
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the numeric ID in package:type/entry form, so the message names
        // the view as it is declared in the layout instead of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

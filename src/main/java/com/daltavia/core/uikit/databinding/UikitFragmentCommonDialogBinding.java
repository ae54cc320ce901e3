/*
 * Binds the views of the common dialog layout to typed fields, either from a freshly inflated
 * R.layout.uikit_fragment_common_dialog through inflate or from an existing view through bind.
 * inflate inflates the layout, optionally adds it to the parent, then hands it to bind. bind looks
 * up each required id below the root in a fixed order and builds the binding only when every
 * lookup succeeds; the first miss ends the lookups with a NullPointerException naming that id.
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Eighteen fields are filled from sixteen id lookups plus the root view; callers read the fields
 * directly, and getRoot is the ViewBinding entry point that returns rootView.
 */
public final class UikitFragmentCommonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    /**
     * Typed as CheckBox, so the view with R.id.dialogCheckBox must be a CheckBox or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final LinearLayout buttonBar;
    /**
     * Refers to the same ConstraintLayout object as rootView, so changes made through either field
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout dialogContainer;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout leftButton;
    @NonNull
    public final LinearLayout rightButton;
    @NonNull
    public final TextView leftButtonText;
    @NonNull
    public final TextView rightButtonText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;

    public UikitFragmentCommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView confirmText, @NonNull TextView cancelText, @NonNull CheckBox checkBox, @NonNull TextView noticeText, @NonNull LinearLayout buttonBar, @NonNull ConstraintLayout dialogContainer, @NonNull ImageView closeIcon, @NonNull TextView actionText, @NonNull LinearLayout leftButton, @NonNull LinearLayout rightButton, @NonNull TextView leftButtonText, @NonNull TextView rightButtonText, @NonNull TextView hintText, @NonNull TextView extraText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.checkBox = checkBox;
        this.noticeText = noticeText;
        this.buttonBar = buttonBar;
        this.dialogContainer = dialogContainer;
        this.closeIcon = closeIcon;
        this.actionText = actionText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

    /**
     * Each lookup runs only after the one before it succeeded, and i is set before every lookup so
     * it holds the id of whichever lookup failed. The order is title, message, confirm, cancel,
     * check box, notice, button bar, close icon, action, left and right buttons, their texts, then
     * the dialog hint, extra and hintText ids.
     */
    @NonNull
    public static UikitFragmentCommonDialogBinding bind(@NonNull View view) {
        // Starting i at the first id means a layout without a title reports R.id.dialogTitleText.
        int i = R.id.dialogTitleText;
        TextView view1 = (TextView) ViewBindings.findChildViewById(view, i);
        if (view1 != null) {
            i = R.id.dialogMessageText;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (view2 != null) {
                i = R.id.dialogConfirmText;
                TextView view3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (view3 != null) {
                    i = R.id.dialogCancelText;
                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (view4 != null) {
                        i = R.id.dialogCheckBox;
                        CheckBox box = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (box != null) {
                            i = R.id.dialogNoticeText;
                            TextView view5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (view5 != null) {
                                i = R.id.dialogButtonBar;
                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (layout != null) {
                                    // The root is cast only after the button bar is found, so a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException here, while a miss among the first seven
                                    // lookups still reports its id.
                                    ConstraintLayout layout1 = (ConstraintLayout) view;
                                    i = R.id.dialogCloseIcon;
                                    ImageView view6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (view6 != null) {
                                        i = R.id.dialogActionText;
                                        TextView view7 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (view7 != null) {
                                            i = R.id.dialogLeftButton;
                                            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (layout2 != null) {
                                                i = R.id.dialogRightButton;
                                                LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (layout3 != null) {
                                                    i = R.id.dialogLeftButtonText;
                                                    TextView view8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (view8 != null) {
                                                        i = R.id.dialogRightButtonText;
                                                        TextView view9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (view9 != null) {
                                                            i = R.id.dialogHintText;
                                                            TextView view10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (view10 != null) {
                                                                i = R.id.dialogExtraText;
                                                                TextView view11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (view11 != null) {
                                                                    i = R.id.hintText;
                                                                    TextView view12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    // R.id.hintText is looked up last, so a layout
                                                                    // missing both R.id.dialogHintText and R.id.hintText
                                                                    // reports R.id.dialogHintText.
                                                                    if (view12 != null) {
                                                                        // Argument order must match the constructor. layout1
                                                                        // is passed twice, filling both rootView and
                                                                        // dialogContainer. footerText is taken from
                                                                        // R.id.hintText, while hintText comes from
                                                                        // R.id.dialogHintText.
                                                                        return new UikitFragmentCommonDialogBinding(layout1, view1, view2, view3, view4, box, view5, layout, layout1, view6, view7, layout2, layout3, view8, view9, view10, view11, view12);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without the close icon
        // reports the resource name of R.id.dialogCloseIcon.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing rather than returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static UikitFragmentCommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when the caller asks to attach, so inflate returns the
        // layout's own root and parent only supplies its layout params; attaching is done by hand
        // below.
        View view = inflater.inflate(R.layout.uikit_fragment_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the add, so when an id is missing the view is already in parent when the
        // exception is thrown.
        return bind(view);
    }

    /**
     * Returns the same ConstraintLayout that dialogContainer holds.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

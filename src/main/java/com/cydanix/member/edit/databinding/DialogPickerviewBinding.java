/*
 * Holds typed references to the twelve views of the dialog_pickerview layout: cancel and confirm
 * images and texts, title, label and hint texts, a LinearLayout, and three WheelView columns
 * stored as year, month and day. bind resolves each child id in sequence and builds the binding
 * only when all eleven children exist, taking the root itself as the ConstraintLayout. Both
 * inflate overloads create the layout from R.layout.dialog_pickerview and delegate to bind, so
 * every binding passes the same checks.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;


public final class DialogPickerviewBinding implements ViewBinding {
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout pickerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WheelView dayWheel;
    @NonNull
    public final WheelView monthWheel;
    @NonNull
    public final WheelView yearWheel;

    /**
     * Binding depends on argument position. bind passes picker_title_text, picker_cancel_text,
     * picker_confirm_text, picker_label_text and hint_text as textView to textView5, and
     * year_wheel, month_wheel and day_wheel as wheelView to wheelView3. They land in titleText,
     * cancelText, confirmText, labelText, hintText, yearWheel, monthWheel and dayWheel.
     */
    public DialogPickerviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull WheelView wheelView, @NonNull WheelView wheelView2, @NonNull WheelView wheelView3) {
        this.rootLayout = constraintLayout;
        this.cancelImage = imageView;
        this.confirmImage = imageView2;
        this.pickerLayout = linearLayout;
        this.titleText = textView;
        this.cancelText = textView2;
        this.confirmText = textView3;
        this.labelText = textView4;
        this.hintText = textView5;
        this.yearWheel = wheelView;
        this.monthWheel = wheelView2;
        this.dayWheel = wheelView3;
    }

    @NonNull
    public static DialogPickerviewBinding bind(@NonNull View view) {
        // Each step reassigns i before its lookup, so if any of the eleven views is absent, the
        // NullPointerException below reports that view's resource name.
        int i = R.id.picker_cancel_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.picker_confirm_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.picker_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.picker_title_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.picker_cancel_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.picker_confirm_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.picker_label_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.hint_text;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.year_wheel;
                                        WheelView wheelView = (WheelView) ViewBindings.findChildViewById(view, i);
                                        if (wheelView != null) {
                                            i = R.id.month_wheel;
                                            WheelView wheelView2 = (WheelView) ViewBindings.findChildViewById(view, i);
                                            if (wheelView2 != null) {
                                                i = R.id.day_wheel;
                                                WheelView wheelView3 = (WheelView) ViewBindings.findChildViewById(view, i);
                                                if (wheelView3 != null) {
                                                    // All eleven children were found. The root view is
                                                    // cast to ConstraintLayout, so a layout with a
                                                    // different root type throws ClassCastException
                                                    // here.
                                                    return new DialogPickerviewBinding((ConstraintLayout) view, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5, wheelView, wheelView2, wheelView3);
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
        // Reached as soon as one lookup returns null; later lookups are not attempted, so only the
        // first missing id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogPickerviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout params during inflation. The view is
        // attached by addView only when z is true, so z true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_pickerview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPickerviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's layout attributes are not turned into layout params, and
        // the caller must attach the returned view itself.
        return inflate(layoutInflater, null, false);
    }
}

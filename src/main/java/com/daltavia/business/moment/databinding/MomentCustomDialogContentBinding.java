/*
 * Declares typed fields for the five views of the custom dialog content layout, plus static
 * inflate helpers. A concrete subclass supplies the views and the constructor stores them once.
 * Inflation goes through the data binding runtime, which builds the binding for the layout
 * resource; the result is cast to this type.
 */
package com.daltavia.business.moment.databinding;


import com.daltavia.business.moment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MomentCustomDialogContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in the order title, message, container, cancel, confirm, not in field order. A
     * subclass must pass them in exactly this sequence, or the fields point at the wrong views.
     */
    public MomentCustomDialogContentBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.titleText = textView;
        this.messageText = textView2;
        this.buttonContainer = linearLayout;
        this.cancelText = textView3;
        this.confirmText = textView4;
    }

    @NonNull
    public static MomentCustomDialogContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplies the default binding component, so callers never have to pass one.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MomentCustomDialogContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MomentCustomDialogContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.moment_custom_dialog_content, viewGroup, z, obj);
    }
}

/*
 * Exposes the close icon and the two payment-option rows of the payment type selection dialog as
 * typed fields. The binding is built by inflating R.layout.pay_type_select_dialog_layout through
 * inflateInternal.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pay.api.R;

public abstract class PayTypeSelectDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout alipayBg;

    @NonNull
    public final LinearLayout wxBg;

    /**
     * Arguments are positional, so the two LinearLayout rows must arrive as alipayBg and then
     * wxBg. Passing them reversed would not be caught by any cast.
     */
    public PayTypeSelectDialogLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView closeIcon, TextView title, LinearLayout alipayBg,
        LinearLayout wxBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.alipayBg = alipayBg;
        this.wxBg = wxBg;
    }

    @NonNull
    public static PayTypeSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayTypeSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PayTypeSelectDialogLayoutBinding)inflateInternal(inflater, R.layout.pay_type_select_dialog_layout, root, attachToRoot, component);
    }
}
